/*
 * Declares the paged on-shelves approval query, which takes agreement, catalog, brand and SKU name
 * filters in QryOnShelvesApproveReqBO.
 */
package com.elreno.commodity.busi;

import com.elreno.commodity.busi.bo.QryOnShelvesApproveReqBO;
import com.elreno.commodity.busi.bo.QryOnShelvesApproveRspBO;
import com.ohaotian.plugin.base.bo.RspPageBO;

public interface QryOnShelvesApproveService {

    /**
     * Returns QryOnShelvesApproveRspBO rows carrying SKU, price, packaging and catalog name
     * fields.
     */
    RspPageBO<QryOnShelvesApproveRspBO> qryOnShelvesApprove(QryOnShelvesApproveReqBO qryOnShelvesApproveReqBO);
}
