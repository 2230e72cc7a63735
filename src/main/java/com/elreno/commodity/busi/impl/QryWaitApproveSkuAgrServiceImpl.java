/*
 * Builds a paged list of supplier agreements that have goods waiting for approval for one user,
 * and records on each agreement how many distinct goods are waiting. The request is validated
 * first. The user service is then asked whether the user holds the configured role, and if so the
 * user's company ID becomes a supplier filter. By qryType 1 to 4, one of four approval-list
 * services is called for a single large page, and its rows are grouped into agreement IDs and
 * per-agreement goods lists. Those IDs feed the mapper's paged query, and the grouped counts are
 * copied onto its results.
 */
package com.elreno.commodity.busi.impl;

import com.elreno.commodity.busi.QryChangeSkuInfoService;
import com.elreno.commodity.busi.QryOffShelvesApproveService;
import com.elreno.commodity.busi.QryOnShelvesApproveService;
import com.elreno.commodity.busi.QryRegainOnShelvesSkuService;
import com.elreno.commodity.busi.QryWaitApproveSkuAgrService;
import com.elreno.commodity.busi.bo.QryChangeSkuInfoReqBO;
import com.elreno.commodity.busi.bo.QryChangeSkuInfoRspBO;
import com.elreno.commodity.busi.bo.QryOffShelvesApproveReqBO;
import com.elreno.commodity.busi.bo.QryOffShelvesApproveRspBO;
import com.elreno.commodity.busi.bo.QryOnShelvesApproveReqBO;
import com.elreno.commodity.busi.bo.QryOnShelvesApproveRspBO;
import com.elreno.commodity.busi.bo.QryRegainOnShelvesSkuReqBO;
import com.elreno.commodity.busi.bo.QryRegainOnShelvesSkuRspBO;
import com.elreno.commodity.busi.bo.QryWaitApproveSkuAgrReqBO;
import com.elreno.commodity.busi.bo.QryWaitApproveSkuAgrRspBO;
import com.elreno.commodity.dao.SupplierAgreementMapper;
import com.elreno.user.userInfo.busi.CheckoutUserAuthorityService;
import com.elreno.user.userInfo.busi.SelectUserInfoByUserIdBusiService;
import com.elreno.user.userInfo.busi.bo.CheckoutUserAuthorityReqBO;
import com.elreno.user.userInfo.busi.bo.CheckoutUserAuthorityRspBO;
import com.elreno.user.userInfo.busi.bo.SelectUserInfoByUserIdReqBO;
import com.ohaotian.plugin.base.bo.RspPageBO;
import com.ohaotian.plugin.base.exception.BusinessException;
import com.ohaotian.plugin.db.Page;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

public class QryWaitApproveSkuAgrServiceImpl implements QryWaitApproveSkuAgrService {
    private static final Logger logger = LoggerFactory.getLogger(QryWaitApproveSkuAgrServiceImpl.class);

    /**
     * Captured once when the instance is built, so a later change to the logger's level does not
     * change whether the request is dumped below.
     */
    private final boolean isDebugEnabled = logger.isDebugEnabled();

    /**
     * Runs the final paged agreement query; the page object passed to it is read for totals
     * afterwards.
     */
    @Autowired
    private SupplierAgreementMapper supplierAgreementMapper;

    /**
     * The four services below each supply the pending rows for one qryType value: 1 on-shelf, 2
     * off-shelf, 3 regain on-shelf, 4 information change.
     */
    @Autowired
    private QryOnShelvesApproveService qryOnShelvesApproveService;

    @Autowired
    private QryOffShelvesApproveService qryOffShelvesApproveService;

    @Autowired
    private QryChangeSkuInfoService qryChangeSkuInfoService;
    
    @Autowired
    private QryRegainOnShelvesSkuService qryRegainOnShelvesSkuService;
    
    /**
     * Used only for role holders, to turn the user ID into a company ID that serves as the
     * supplier filter.
     */
    @Autowired
    private SelectUserInfoByUserIdBusiService selectUserInfoByUserIdBusiService;
    /**
     * Asked whether the user holds the role whose ID comes from the DISTRIBUTION_MANAGER_RODE_ID
     * property.
     */
    @Autowired
    private CheckoutUserAuthorityService checkoutUserAuthorityService;

    /** 配货经理roleId */
    @Value("${DISTRIBUTION_MANAGER_RODE_ID}")
    private Long DISTRIBUTION_MANAGER_RODE_ID;

    /**
     * Expects a non-null request with userId and qryType set. The result's pageNo and page size
     * come from the request, and the set of agreements comes from the pending rows of one approval
     * service.
     */
    @Override
    public RspPageBO<QryWaitApproveSkuAgrRspBO> QryWaitApproveSkuAgr(QryWaitApproveSkuAgrReqBO qryWaitApproveSkuAgrReqBO) {
        if(isDebugEnabled){
            logger.debug("查询待审批商品协议列表业务服务入参："+qryWaitApproveSkuAgrReqBO.toString());
        }
        // The parameter checks run before the try block, so their exceptions reach the caller
        // without passing through the error logging at the end.
        if(null == qryWaitApproveSkuAgrReqBO.getUserId()){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","查询待审批商品协议列表业务服务用户ID[userId]不能为空");
        }
        if(null == qryWaitApproveSkuAgrReqBO.getQryType()){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","查询待审批商品协议列表业务查询类型[qryType]不能为空");
        }
        // Accepts only 1 to 4; for example, qryType 0 or 5 is rejected here, so the switch default
        // below is never reached.
        if(qryWaitApproveSkuAgrReqBO.getQryType()>4||qryWaitApproveSkuAgrReqBO.getQryType()<1){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","查询待审批商品协议列表业务查询类型[qryType]不能值非法，只能为{1,2,3，4}");
        }
        // Stays empty, with no rows and no totals, when no pending rows are found.
        RspPageBO<QryWaitApproveSkuAgrRspBO> rsp = new RspPageBO<QryWaitApproveSkuAgrRspBO>();
        
        try {
            // Gets one entry per returned row, not per agreement, so an agreement with three
            // pending goods appears three times in the list handed to the mapper.
            List<Long> agreementIds = new LinkedList<Long>();
            Long userId = qryWaitApproveSkuAgrReqBO.getUserId();
            Integer qryType = qryWaitApproveSkuAgrReqBO.getQryType();
            //协议ID-商品ID根据agrId分组
            Map<String, List<Long>> agreementMap = new HashMap<String, List<Long>>();
            // These defaults are kept for users without the role: no supplier filter and flag 0
            // for every approval service.
            Long supplierId = null;
            Integer distributionManagerFlag = 0;
            CheckoutUserAuthorityReqBO checkoutUserAuthorityReqBO = new CheckoutUserAuthorityReqBO();
            checkoutUserAuthorityReqBO.setUserId(userId);
            checkoutUserAuthorityReqBO.setRoleId(DISTRIBUTION_MANAGER_RODE_ID);
            // The reply's respCode is compared directly, so a reply with a null code ends in the
            // generic catch block below.
            CheckoutUserAuthorityRspBO checkoutUserAuthorityRspBO = checkoutUserAuthorityService.checkoutUserAuthority(checkoutUserAuthorityReqBO);
            // Only a "0000" reply with a true status marks the user as a distribution manager. Any
            // other reply leaves supplierId null and distributionManagerFlag 0, so the branch
            // query runs without a supplier filter.
            if(checkoutUserAuthorityRspBO.getRespCode().equals("0000")){
                if(checkoutUserAuthorityRspBO.isStatus() == true){
                    SelectUserInfoByUserIdReqBO selectUserInfoByUserIdReqBO = new SelectUserInfoByUserIdReqBO();
                    selectUserInfoByUserIdReqBO.setUserId(userId);
                    // Only this path sets supplierId. It is passed to the approval service and,
                    // later, copied into the request for the mapper.
                    supplierId = selectUserInfoByUserIdBusiService.selectUserInfoByUserId(selectUserInfoByUserIdReqBO).getCompId();
                    distributionManagerFlag = 1;
                }
            }
            // These are shared by all four cases and overwritten on every row, so no value carries
            // meaning after the switch.
            Long agreementId = null;
            Long skuId = null;
            List<Long> skuIds = null;
            switch(qryType){
                //商品上架审批商品列表
                case 1:
                    QryOnShelvesApproveReqBO qryOnShelvesApproveReqBO = new QryOnShelvesApproveReqBO();
                    qryOnShelvesApproveReqBO.setUserId(userId);
                    qryOnShelvesApproveReqBO.setSupplierId(supplierId);
                    qryOnShelvesApproveReqBO.setDistributionManagerFlag(distributionManagerFlag);
                    // Asks for one page of up to 10000 rows. The grouping below sees only what
                    // this single call returns, and no further pages are fetched.
                    qryOnShelvesApproveReqBO.setPageSize(10000);
                    qryOnShelvesApproveReqBO.setPageNo(1);
                    qryOnShelvesApproveReqBO.setFlag(1);
                    // The caller's agrLocation is passed on as the service's skuLocation filter.
                    qryOnShelvesApproveReqBO.setSkuLocation(qryWaitApproveSkuAgrReqBO.getAgrLocation());
                    RspPageBO<QryOnShelvesApproveRspBO> onShelvesApproveRspBO = qryOnShelvesApproveService.qryOnShelvesApprove(qryOnShelvesApproveReqBO);
                    // A missing reply or any code other than "0000" throws here. The first catch
                    // block rethrows it unchanged, so the caller receives this code and message.
                    if (null==onShelvesApproveRspBO) {
                        throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","调用查询商品上架审批商品列表业务服务【QryOnShelvesApproveService】出错:无应答！");
                    } else if(!"0000".equals(onShelvesApproveRspBO.getRespCode())){
                        throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","调用查询商品上架审批商品列表业务服务【QryOnShelvesApproveService】出错:"+onShelvesApproveRspBO.getRespDesc());
                    }
                    List<QryOnShelvesApproveRspBO> skus = onShelvesApproveRspBO.getRows();
                    // A null or empty row list adds nothing, which leads to the early return after
                    // the switch.
                    if(skus != null && skus.size() > 0){
                        for(QryOnShelvesApproveRspBO sku : skus){
                            agreementId = sku.getAgreementId();
                            skuId = sku.getSkuId();
                            agreementIds.add(agreementId);
                            // A new list is made for every row but is stored only when the
                            // agreement has no entry yet; otherwise the existing list is used.
                            skuIds = new LinkedList<>();
                            //存储一个协议ID对应哪些被勾选的商品
                            if(agreementMap.get(String.valueOf(agreementId)) != null){
                                skuIds = agreementMap.get(String.valueOf(agreementId));
                                if(!skuIds.contains(skuId)){
                                    skuIds.add(skuId);
                                    agreementMap.put(String.valueOf(agreementId),skuIds);
                                }
                            }else{
                                skuIds.add(skuId);
                                agreementMap.put(String.valueOf(agreementId),skuIds);
                            }
                        }
                    }
                    break;
                //商品下架审批商品列表
                case 2:
                    // Same steps as case 1, but against the off-shelf approval service; the
                    // request fields get the same values in a different order.
                    QryOffShelvesApproveReqBO qryOffShelvesApproveReqBO = new QryOffShelvesApproveReqBO();
                    qryOffShelvesApproveReqBO.setUserId(userId);
                    qryOffShelvesApproveReqBO.setPageSize(10000);
                    qryOffShelvesApproveReqBO.setSupplierId(supplierId);
                    qryOffShelvesApproveReqBO.setDistributionManagerFlag(distributionManagerFlag);
                    qryOffShelvesApproveReqBO.setPageNo(1);
                    qryOffShelvesApproveReqBO.setFlag(1);
                    qryOffShelvesApproveReqBO.setSkuLocation(qryWaitApproveSkuAgrReqBO.getAgrLocation());

                    RspPageBO<QryOffShelvesApproveRspBO>offShelvesApproveRspBO = qryOffShelvesApproveService.qryOffShelvesApprove(qryOffShelvesApproveReqBO);
                    if (null==offShelvesApproveRspBO) {
                        throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","查询商品下架审批商品列表业务服务【QryOffShelvesApproveService】出错:无应答！");
                    } else if(!"0000".equals(offShelvesApproveRspBO.getRespCode())){
                        throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","查询商品下架审批商品列表业务服务【QryOffShelvesApproveService】出错:"+offShelvesApproveRspBO.getRespDesc());
                    }
                    List<QryOffShelvesApproveRspBO> offShelvesSkus = offShelvesApproveRspBO.getRows();
                    if(offShelvesSkus != null && offShelvesSkus.size() > 0){
                        // Grouped exactly as in case 1, so the counts from different cases mean
                        // the same thing.
                        for(QryOffShelvesApproveRspBO sku : offShelvesSkus){
                            agreementId = sku.getAgreementId();
                            skuId = sku.getSkuId();
                            agreementIds.add(agreementId);
                            skuIds = new LinkedList<>();
                            //存储一个协议ID对应哪些被勾选的商品
                            if(agreementMap.get(String.valueOf(agreementId)) != null){
                                skuIds = agreementMap.get(String.valueOf(agreementId));
                                if(!skuIds.contains(skuId)){
                                    skuIds.add(skuId);
                                    agreementMap.put(String.valueOf(agreementId),skuIds);
                                }
                            }else{
                                skuIds.add(skuId);
                                agreementMap.put(String.valueOf(agreementId),skuIds);
                            }
                        }
                    }
                    break;
                //商品恢复上架审批商品列表
                case 3:
                    // Same steps as case 1, but against the regain on-shelf service; a null reply
                    // or a non-"0000" code throws with that service's name in the message.
                    QryRegainOnShelvesSkuReqBO qryRegainOnShelvesSkuReqBO = new QryRegainOnShelvesSkuReqBO();
                    qryRegainOnShelvesSkuReqBO.setUserId(userId);
                    qryRegainOnShelvesSkuReqBO.setPageSize(10000);
                    qryRegainOnShelvesSkuReqBO.setSupplierId(supplierId);
                    qryRegainOnShelvesSkuReqBO.setDistributionManagerFlag(distributionManagerFlag);
                    qryRegainOnShelvesSkuReqBO.setPageNo(1);
                    qryRegainOnShelvesSkuReqBO.setFlag(1);
                    qryRegainOnShelvesSkuReqBO.setSkuLocation(qryWaitApproveSkuAgrReqBO.getAgrLocation());
                    RspPageBO<QryRegainOnShelvesSkuRspBO>regainOnShelvesSkuRspBO = qryRegainOnShelvesSkuService.qryRegainOnShelvesSku(qryRegainOnShelvesSkuReqBO);
                    if (null==regainOnShelvesSkuRspBO) {
                        throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","调用查询商品发布恢复上架列表业务服务【QryRegainOnShelvesSkuService】出错:无应答！");
                    } else if(!"0000".equals(regainOnShelvesSkuRspBO.getRespCode())){
                        throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","调用查询商品发布恢复上架列表业务服务【QryRegainOnShelvesSkuService】出错:"+regainOnShelvesSkuRspBO.getRespDesc());
                    }
                    List<QryRegainOnShelvesSkuRspBO> regainOnShelvesSkus = regainOnShelvesSkuRspBO.getRows();
                    if(regainOnShelvesSkus != null && regainOnShelvesSkus.size() > 0){
                        for(QryRegainOnShelvesSkuRspBO sku : regainOnShelvesSkus){
                            agreementId = sku.getAgreementId();
                            skuId = sku.getSkuId();
                            agreementIds.add(agreementId);
                            skuIds = new LinkedList<>();
                            //存储一个协议ID对应哪些被勾选的商品
                            if(agreementMap.get(String.valueOf(agreementId)) != null){
                                skuIds = agreementMap.get(String.valueOf(agreementId));
                                if(!skuIds.contains(skuId)){
                                    skuIds.add(skuId);
                                    agreementMap.put(String.valueOf(agreementId),skuIds);
                                }
                            }else{
                                skuIds.add(skuId);
                                agreementMap.put(String.valueOf(agreementId),skuIds);
                            }
                        }
                    }
                    break;
                //商品发布信息变更审批商品列表
                case 4:
                    // Same steps as case 1, but against the information-change service, with
                    // identical paging (page 1, size 10000) and the same flag and location.
                    QryChangeSkuInfoReqBO qryChangeSkuInfoReqBO = new QryChangeSkuInfoReqBO();
                    qryChangeSkuInfoReqBO.setUserId(userId);
                    qryChangeSkuInfoReqBO.setSupplierId(supplierId);
                    qryChangeSkuInfoReqBO.setDistributionManagerFlag(distributionManagerFlag);
                    qryChangeSkuInfoReqBO.setPageSize(10000);
                    qryChangeSkuInfoReqBO.setPageNo(1);
                    qryChangeSkuInfoReqBO.setFlag(1);
                    qryChangeSkuInfoReqBO.setSkuLocation(qryWaitApproveSkuAgrReqBO.getAgrLocation());
                    RspPageBO<QryChangeSkuInfoRspBO>changeSkuInfoRspBO = qryChangeSkuInfoService.qryChangeSkuInfo(qryChangeSkuInfoReqBO);
                    if (null==changeSkuInfoRspBO) {
                        throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","调用查询商品发布信息变更列表业务服务【QryChangeSkuInfoService】出错:无应答！");
                    } else if(!"0000".equals(changeSkuInfoRspBO.getRespCode())){
                        throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","调用查询商品发布信息变更列表业务服务【QryChangeSkuInfoService】出错:"+changeSkuInfoRspBO.getRespDesc());
                    }
                    List<QryChangeSkuInfoRspBO> changeSkuInfoSkus = changeSkuInfoRspBO.getRows();
                    if(changeSkuInfoSkus != null && changeSkuInfoSkus.size() > 0){
                        for(QryChangeSkuInfoRspBO sku : changeSkuInfoSkus){
                            agreementId = sku.getAgreementId();
                            skuId = sku.getSkuId();
                            agreementIds.add(agreementId);
                            skuIds = new LinkedList<>();
                            //存储一个协议ID对应哪些被勾选的商品
                            if(agreementMap.get(String.valueOf(agreementId)) != null){
                                skuIds = agreementMap.get(String.valueOf(agreementId));
                                if(!skuIds.contains(skuId)){
                                    skuIds.add(skuId);
                                    agreementMap.put(String.valueOf(agreementId),skuIds);
                                }
                            }else{
                                skuIds.add(skuId);
                                agreementMap.put(String.valueOf(agreementId),skuIds);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }

            //创建分页查询类
            Page<QryWaitApproveSkuAgrReqBO> page = new Page<>(qryWaitApproveSkuAgrReqBO.getPageNo(), qryWaitApproveSkuAgrReqBO.getPageSize());
            // When no rows were gathered, the response goes back without rows or totals, and the
            // mapper is never called. The page object built just above is simply discarded.
            if(agreementIds.isEmpty()){
                return rsp;
            }
            // Writes the supplier filter into the caller's request object, which the mapper
            // receives; it is null for users without the role.
            qryWaitApproveSkuAgrReqBO.setSupplierId(supplierId);
            //根据协议ids查询待审批商品协议列表
            List<QryWaitApproveSkuAgrRspBO> results = supplierAgreementMapper.qryAgrListByUseridAndselectCondAndWaitApproveLog(page, qryWaitApproveSkuAgrReqBO,agreementIds);
            Integer waitApproveSkuCnt = null;
            // For each result, every map key is scanned for the agreement's String ID, which
            // amounts to a direct lookup. The count is the number of distinct goods, so in the
            // example above A1 gets 2 and A2 gets 1.
            for (QryWaitApproveSkuAgrRspBO bo:results) {
                String agreementStr = String.valueOf(bo.getAgreementId());
                for (String key: agreementMap.keySet()) {
                    // If no key matches, the result's waitApproveSkuCnt is left as the mapper
                    // returned it.
                    if(agreementStr.equals(key)){
                        waitApproveSkuCnt = agreementMap.get(agreementStr).size();
                        bo.setWaitApproveSkuCnt(waitApproveSkuCnt);
                    }
                }
            }
            // The totals are read from the page object after the mapper call, so the mapper's
            // paged query decides them.
            rsp.setRecordsTotal(page.getTotalCount());
            rsp.setTotal(page.getTotalPages());
            // pageNo is echoed from the request, not taken from the page object.
            rsp.setPageNo(qryWaitApproveSkuAgrReqBO.getPageNo());
            rsp.setRows(results);
        } catch (BusinessException e) {
            logger.error("查询待审批商品协议列表业务服务失败", e);
            throw e;
        } catch (Exception e) {
            logger.error("查询待审批商品协议列表业务服务失败", e);
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR","查询待审批商品协议列表业务服务失败");
        }
        // Reached only after a full query: rows, totals and pageNo are all set.
        return rsp;
    }
}
