/*
 * Carries the input for the change-SKU-info query as plain getters and setters that do no
 * validation. The service rejects a null userId, passes supplierId to the SKU log lookup, and
 * copies pageNo back into the response.
 */
package com.elreno.commodity.busi.bo;

public class QryChangeSkuInfoReqBO {

    /**
     * Required: QryChangeSkuInfoServiceImpl throws BusinessException when this is null.
     */
    private Long userId;
    /**
     * Passed unchanged as the supplier argument of selectByProcInstIds and may be null.
     */
    private Long supplierId;
    private Integer distributionManagerFlag;
    /**
     * Primitive int, so a flag that is never set reads 0 rather than null.
     */
    private int flag;
    private Integer skuLocation;
    /**
     * Defaults to 1, and the service copies it into the response page as given.
     */
    private int pageNo = 1;
    /**
     * Defaults to 10; the setter accepts zero or negative values without a check.
     */
    private int pageSize = 10;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public Integer getDistributionManagerFlag() {
        return distributionManagerFlag;
    }

    public void setDistributionManagerFlag(Integer distributionManagerFlag) {
        this.distributionManagerFlag = distributionManagerFlag;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public Integer getSkuLocation() {
        return skuLocation;
    }

    public void setSkuLocation(Integer skuLocation) {
        this.skuLocation = skuLocation;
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
        // Used by the service's debug log line; null fields print as the text null.
        return "QryChangeSkuInfoReqBO{userId=" + userId + ", supplierId=" + supplierId + ", distributionManagerFlag=" + distributionManagerFlag + ", flag=" + flag + ", skuLocation=" + skuLocation + ", pageNo=" + pageNo + ", pageSize=" + pageSize + "}";
    }
}
