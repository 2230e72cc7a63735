/*
 * Persistent object that carries only a SKU id.
 */
package com.elreno.commodity.po;

public class Sku {

    private Long skuId;

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }
}
