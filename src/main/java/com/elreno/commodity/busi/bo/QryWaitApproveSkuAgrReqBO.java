/*
 * Carries the input for the waiting-approval agreement query as plain getters and setters that do
 * no validation. It selects by user, query type, agreement location and supplier, and carries the
 * page settings.
 */
package com.elreno.commodity.busi.bo;

public class QryWaitApproveSkuAgrReqBO {

    private Long userId;
    /**
     * Boxed Integer, so unlike the int flag in the other request objects it stays null when not
     * set.
     */
    private Integer qryType;
    /**
     * Boxed, so an absent location stays null rather than 0.
     */
    private Integer agrLocation;
    private Long supplierId;
    /**
     * Page number defaults to 1 and page size to 10 when the caller leaves them unset.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getQryType() {
        return qryType;
    }

    public void setQryType(Integer qryType) {
        this.qryType = qryType;
    }

    public Integer getAgrLocation() {
        return agrLocation;
    }

    public void setAgrLocation(Integer agrLocation) {
        this.agrLocation = agrLocation;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        // Prints every field, with nulls shown as the text null.
        return "QryWaitApproveSkuAgrReqBO{userId=" + userId + ", qryType=" + qryType + ", agrLocation=" + agrLocation + ", supplierId=" + supplierId + ", pageNo=" + pageNo + ", pageSize=" + pageSize + "}";
    }
}
