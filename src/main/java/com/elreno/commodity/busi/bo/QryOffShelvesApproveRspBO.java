/*
 * Holds one off-shelves result row: skuId and agreementId taken from a SkuOnShelveLog record, both
 * null until set.
 */
package com.elreno.commodity.busi.bo;

public class QryOffShelvesApproveRspBO {

    private Long agreementId;
    private Long skuId;

    public Long getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(Long agreementId) {
        this.agreementId = agreementId;
    }

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }
}
