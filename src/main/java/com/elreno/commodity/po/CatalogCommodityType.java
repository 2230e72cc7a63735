/*
 * Persistent object that carries only a commodity type id through a plain getter and setter.
 */
package com.elreno.commodity.po;

public class CatalogCommodityType {

    private Long commodityTypeId;

    public Long getCommodityTypeId() {
        return commodityTypeId;
    }

    public void setCommodityTypeId(Long commodityTypeId) {
        this.commodityTypeId = commodityTypeId;
    }
}
