package com.elreno.commodity.busi;

import com.elreno.commodity.busi.bo.QryChangeSkuInfoReqBO;
import com.elreno.commodity.busi.bo.QryChangeSkuInfoRspBO;
import com.ohaotian.plugin.base.bo.RspPageBO;

public interface QryChangeSkuInfoService {

    /**
     * The implementation rejects a null userId and fills rows with skuId and agreementId pairs.
     */
    RspPageBO<QryChangeSkuInfoRspBO> qryChangeSkuInfo(QryChangeSkuInfoReqBO qryChangeSkuInfoReqBO);
}
