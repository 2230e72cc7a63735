/*
 * Declares a MyBatis mapper that loads CatalogCommodityType records for a catalog id.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.po.CatalogCommodityType;

import java.util.List;

public interface CatalogCommodityTypeMapper {

    /**
     * Returns a list of records for the given catalog id.
     */
    List<CatalogCommodityType> selectByCatalogId(Long catalogId);
}
