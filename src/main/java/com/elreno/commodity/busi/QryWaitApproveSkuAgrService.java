/*
 * Declares a paged query that returns agreements, each paired with a count of SKUs waiting for
 * approval.
 */
package com.elreno.commodity.busi;

import com.elreno.commodity.busi.bo.QryWaitApproveSkuAgrReqBO;
import com.elreno.commodity.busi.bo.QryWaitApproveSkuAgrRspBO;
import com.ohaotian.plugin.base.bo.RspPageBO;

public interface QryWaitApproveSkuAgrService {

    /**
     * The request selects by user, query type, agreement location and supplier, with pageNo and
     * pageSize.
     */
    RspPageBO<QryWaitApproveSkuAgrRspBO> QryWaitApproveSkuAgr(QryWaitApproveSkuAgrReqBO qryWaitApproveSkuAgrReqBO);
}
