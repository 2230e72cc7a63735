/*
 * One on-shelf log row: the SKU id, the process instance id that SkuOnShelveLogMapper selects by,
 * and the agreement id.
 */
package com.elreno.commodity.po;

public class SkuOnShelveLog {

    private Long skuId;
    /**
     * The accessors keep the procInstl spelling, so any mapping by property name must use
     * procInstlId.
     */
    private String procInstlId;
    private Long agreementId;

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public String getProcInstlId() {
        return procInstlId;
    }

    public void setProcInstlId(String procInstlId) {
        this.procInstlId = procInstlId;
    }

    public Long getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(Long agreementId) {
        this.agreementId = agreementId;
    }
}
