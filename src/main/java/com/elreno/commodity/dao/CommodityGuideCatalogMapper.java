/*
 * Declares a MyBatis mapper that loads catalog name data for a batch of commodity type ids.
 */
package com.elreno.commodity.dao;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface CommodityGuideCatalogMapper {

    List<Map<String, Object>> selectCatalogNameBatByTypeIdAndLocation(@Param("commodityTypeIds") List<Long> commodityTypeIds);
}
