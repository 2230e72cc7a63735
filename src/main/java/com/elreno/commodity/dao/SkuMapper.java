/*
 * MyBatis mapper with one paged select for the on-shelves approval list, filtered by the request,
 * commodity type ids, a SKU list and a supplier id.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.busi.bo.QryOnShelvesApproveReqBO;
import com.elreno.commodity.busi.vo.QryOnShelvesApproveRspVO;
import com.elreno.commodity.po.Sku;
import com.ohaotian.plugin.db.Page;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SkuMapper {

    List<QryOnShelvesApproveRspVO> qryOnShelvesApprove(Page<QryOnShelvesApproveRspVO> page, @Param("reqBO") QryOnShelvesApproveReqBO reqBO,
            @Param("commodityTypeIds") List<Long> commodityTypeIds, @Param("skuList") List<Sku> skuList, @Param("supplierId") Long supplierId);
}
