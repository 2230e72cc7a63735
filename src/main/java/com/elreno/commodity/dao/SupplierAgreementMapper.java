/*
 * MyBatis mapper with one paged select that lists agreements with their waiting-approval SKU
 * counts, filtered by the request and a list of agreement ids.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.busi.bo.QryWaitApproveSkuAgrReqBO;
import com.elreno.commodity.busi.bo.QryWaitApproveSkuAgrRspBO;
import com.ohaotian.plugin.db.Page;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SupplierAgreementMapper {

    List<QryWaitApproveSkuAgrRspBO> qryAgrListByUseridAndselectCondAndWaitApproveLog(Page<QryWaitApproveSkuAgrReqBO> page,
            @Param("reqBO") QryWaitApproveSkuAgrReqBO reqBO, @Param("agreementIds") List<Long> agreementIds);
}
