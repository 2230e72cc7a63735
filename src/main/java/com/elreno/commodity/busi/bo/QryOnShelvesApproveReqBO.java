/*
 * Carries filter and paging input for the on-shelves approval query, held in plain getters and
 * setters with no checks. Besides the user, supplier, location and distribution-manager fields
 * that the other request objects share, it narrows by agreement, catalog, brand name and SKU name.
 * The two name filters are free-form strings.
 */
package com.elreno.commodity.busi.bo;

public class QryOnShelvesApproveReqBO {

    /**
     * Boxed, so it stays null unless a caller sets it; the service interface sets no rule on it.
     */
    private Long userId;
    /**
     * Primitive int, so it reads 0 when never set, while the other numeric filters are boxed and
     * stay null when absent.
     */
    private int flag;
    private Long agreementId;
    /**
     * brandName and skuName are stored exactly as given, with no trimming and no empty-string
     * handling in this class.
     */
    private String brandName;
    private String skuName;
    /**
     * Page number defaults to 1 and page size to 10 when the caller sets neither.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private Long supplierId;
    /**
     * Boxed catalog id that stays null unless set.
     */
    private Long catalogId;
    private Integer distributionManagerFlag;
    private Integer skuLocation;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public Long getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(Long agreementId) {
        this.agreementId = agreementId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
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

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public Long getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(Long catalogId) {
        this.catalogId = catalogId;
    }

    public Integer getDistributionManagerFlag() {
        return distributionManagerFlag;
    }

    public void setDistributionManagerFlag(Integer distributionManagerFlag) {
        this.distributionManagerFlag = distributionManagerFlag;
    }

    public Integer getSkuLocation() {
        return skuLocation;
    }

    public void setSkuLocation(Integer skuLocation) {
        this.skuLocation = skuLocation;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order and shows nulls as the text null, so one line
        // shows the whole request.
        return "QryOnShelvesApproveReqBO{userId=" + userId + ", flag=" + flag + ", agreementId=" + agreementId + ", brandName=" + brandName + ", skuName=" + skuName + ", pageNo=" + pageNo + ", pageSize=" + pageSize + ", supplierId=" + supplierId + ", catalogId=" + catalogId + ", distributionManagerFlag=" + distributionManagerFlag + ", skuLocation=" + skuLocation + "}";
    }
}
