/*
 * Holds one result row: an agreement id with the number of its SKUs waiting for approval.
 */
package com.elreno.commodity.busi.bo;

public class QryWaitApproveSkuAgrRspBO {

    private Long agreementId;
    /**
     * A boxed count, so null (never set) is distinct from zero.
     */
    private Integer waitApproveSkuCnt;

    public Long getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(Long agreementId) {
        this.agreementId = agreementId;
    }

    public Integer getWaitApproveSkuCnt() {
        return waitApproveSkuCnt;
    }

    public void setWaitApproveSkuCnt(Integer waitApproveSkuCnt) {
        this.waitApproveSkuCnt = waitApproveSkuCnt;
    }
}
