/*
 * Answers a paged query for the SKUs waiting for shelf-listing approval by a given user, and
 * attaches the workflow task id needed to act on each one. The workflow service first supplies the
 * user's to-do tasks keyed by process instance. Shelf logs then turn those process instances into
 * SKU ids, optionally narrowed by supplier and agreement. The SKU mapper pages through only those
 * SKUs, optionally limited to a catalog's commodity types, and each row gets its task id back
 * through a skuId-to-taskId map. resolveRsp then converts the rows into response objects, adding
 * catalog names in one batch lookup and package dimensions parsed from JSON.
 */
package com.elreno.commodity.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.elreno.commodity.busi.QryOnShelvesApproveService;
import com.elreno.commodity.busi.bo.QryOnShelvesApproveReqBO;
import com.elreno.commodity.busi.bo.QryOnShelvesApproveRspBO;
import com.elreno.commodity.busi.vo.QryOnShelvesApproveRspVO;
import com.elreno.commodity.dao.CatalogCommodityTypeMapper;
import com.elreno.commodity.dao.CommodityGuideCatalogMapper;
import com.elreno.commodity.dao.SkuMapper;
import com.elreno.commodity.dao.SkuOnShelveLogMapper;
import com.elreno.commodity.po.CatalogCommodityType;
import com.elreno.commodity.po.Sku;
import com.elreno.commodity.po.SkuOnShelveLog;
import com.elreno.user.userInfo.busi.SelectUserInfoByUserIdBusiService;
import com.elreno.workflow.task.busin.service.QryTodoTaskProcInstMapBusiService;
import com.elreno.workflow.task.busin.service.bo.QueryTodoTaskProcInstMapReqBO;
import com.elreno.workflow.task.busin.service.bo.QueryTodoTaskProcInstMapRspBO;
import com.elreno.workflow.task.busin.service.bo.TaskRspBO;
import com.ohaotian.plugin.base.bo.RspPageBO;
import com.ohaotian.plugin.base.exception.BusinessException;
import com.ohaotian.plugin.common.util.MoneyUtils;
import com.ohaotian.plugin.db.Page;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * Collaborators are wired through setters rather than a constructor, and qryOnShelvesApprove
 * dereferences them without null checks, so each must be set before the first call.
 */
public class QryOnShelvesApproveServiceImpl implements QryOnShelvesApproveService {

    private static final Logger logger = LoggerFactory.getLogger(QryOnShelvesApproveServiceImpl.class);
    /**
     * Read once when the instance is built, so a later change of log level does not affect the two
     * debug guards in qryOnShelvesApprove.
     */
    private final boolean isDebugEnabled = logger.isDebugEnabled();
    private QryTodoTaskProcInstMapBusiService qryTodoTaskProcInstMapBusiService;
    private SkuOnShelveLogMapper skuOnShelveLogMapper;

  

	private SkuMapper skuMapper;
    private CatalogCommodityTypeMapper catalogCommodityTypeMapper;


	private CommodityGuideCatalogMapper commodityGuideCatalogMapper;
    private SelectUserInfoByUserIdBusiService selectUserInfoByUserIdBusiService;

    public void setCatalogCommodityTypeMapper(CatalogCommodityTypeMapper catalogCommodityTypeMapper) {
        this.catalogCommodityTypeMapper = catalogCommodityTypeMapper;
    }

    public void setQryTodoTaskProcInstMapBusiService(QryTodoTaskProcInstMapBusiService qryTodoTaskProcInstMapBusiService) {
        this.qryTodoTaskProcInstMapBusiService = qryTodoTaskProcInstMapBusiService;
    }

    public void setSkuOnShelveLogMapper(SkuOnShelveLogMapper skuOnShelveLogMapper) {
        this.skuOnShelveLogMapper = skuOnShelveLogMapper;
    }

    public void setSkuMapper(SkuMapper skuMapper) {
        this.skuMapper = skuMapper;
    }

    
    public void setCommodityGuideCatalogMapper(CommodityGuideCatalogMapper commodityGuideCatalogMapper) {
        this.commodityGuideCatalogMapper = commodityGuideCatalogMapper;
    }
    public void setSelectUserInfoByUserIdBusiService(SelectUserInfoByUserIdBusiService selectUserInfoByUserIdBusiService) {
        this.selectUserInfoByUserIdBusiService = selectUserInfoByUserIdBusiService;
    }
    @Override
    public RspPageBO<QryOnShelvesApproveRspBO> qryOnShelvesApprove(QryOnShelvesApproveReqBO qryOnShelvesApproveReqBO) {
        if (isDebugEnabled) {
            logger.debug("查询商品上架审批商品列表业务服务入参：" + qryOnShelvesApproveReqBO.toString());
        }
        // These checks run before the try block, so their BusinessException reaches the caller
        // directly instead of through the catch at the end.
        if (null == qryOnShelvesApproveReqBO.getUserId()) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "用户Id[userId]不能为空");
        }
        // Only flag 0 makes agreementId mandatory; with any other flag a null agreementId is
        // passed on unchanged to selectByProcInstIds.
        if(qryOnShelvesApproveReqBO.getFlag() == 0) {
        	if(qryOnShelvesApproveReqBO.getAgreementId()==null) {
        		 throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "协议Id[agreementId]不能为空");
        	}
        }
        // Only space characters are removed, not tabs or other whitespace, so "Red Pen" becomes
        // "RedPen". The request object itself is changed, so the caller sees the stripped values.
        if (!StringUtils.isEmpty(qryOnShelvesApproveReqBO.getBrandName())) {
            qryOnShelvesApproveReqBO.setBrandName(qryOnShelvesApproveReqBO.getBrandName().replaceAll(" ", ""));
        }
        if (!StringUtils.isEmpty(qryOnShelvesApproveReqBO.getSkuName())) {
            qryOnShelvesApproveReqBO.setSkuName(qryOnShelvesApproveReqBO.getSkuName().replaceAll(" ", ""));
        }
        RspPageBO<QryOnShelvesApproveRspBO> rspPageBO = new RspPageBO<QryOnShelvesApproveRspBO>();
        // Only skuMapper.qryOnShelvesApprove receives this page, so on every path that skips that
        // call the totals below are read from a Page that was never queried.
        Page<QryOnShelvesApproveRspVO> page = new Page<>(qryOnShelvesApproveReqBO.getPageNo(), qryOnShelvesApproveReqBO.getPageSize());
        try {
            Long supplierId= qryOnShelvesApproveReqBO.getSupplierId();
            //查询工作流的待办任务与流程实例ID对应的map
            QueryTodoTaskProcInstMapReqBO queryTodoTaskProcInstMapReqBO = new QueryTodoTaskProcInstMapReqBO();
            queryTodoTaskProcInstMapReqBO.setUserId(qryOnShelvesApproveReqBO.getUserId());
            queryTodoTaskProcInstMapReqBO.setBusinessType("10");
            logger.info("查询工作流时间Start："+new Date().getTime());
            // A failure here is rethrown with code RSP_CODE_CALL_THIRD_SERVICE, and the catch
            // below keeps that code because the exception is already a BusinessException.
            QueryTodoTaskProcInstMapRspBO queryTodoTaskProcInst = this.queryTodoTaskProcInst(queryTodoTaskProcInstMapReqBO);

            logger.info("查询工作流时间end："+new Date().getTime());
            //商品类型ID列表
            List<Long> commodityTypeIds = new LinkedList<>();
            // With no catalogId the list stays empty but is still passed to the SKU query.
            if (null != qryOnShelvesApproveReqBO.getCatalogId()) {
            	//查询类目对应的类型ID
                List<CatalogCommodityType> catalogs = catalogCommodityTypeMapper.selectByCatalogId(qryOnShelvesApproveReqBO.getCatalogId());
                for (CatalogCommodityType catalogCommodityType : catalogs) {
                    commodityTypeIds.add(catalogCommodityType.getCommodityTypeId());
                }
            }
            logger.info("根据类目查询类型ID时间："+new Date().getTime());
            List<Sku> skuList = new ArrayList<>();
            List<Long> skuIds = new ArrayList<>();
            Map<Long,String> skuAndTaskId = new HashMap<>();
            // With no to-do tasks, the else branch returns the page counters without setting rows,
            // and the SKU tables are never queried.
            if (queryTodoTaskProcInst != null && queryTodoTaskProcInst.getProcinstTaskMap() != null && queryTodoTaskProcInst.getProcinstTaskMap().size() > 0) {
            	//任务id与流程实例id对应的map
                List<String> procInstIdList = new ArrayList<>();
                Map<String,String> taskMap = new HashMap<>();
                // The map keys are not used; the process instance id comes from each TaskRspBO. If
                // two tasks share a process instance, taskMap keeps the one seen last while
                // procInstIdList holds the id twice.
                for (String key : queryTodoTaskProcInst.getProcinstTaskMap().keySet()) {
                	TaskRspBO taskRspBO = queryTodoTaskProcInst.getProcinstTaskMap().get(key);
                	procInstIdList.add(taskRspBO.getProcInstId());
                	taskMap.put(taskRspBO.getProcInstId(), taskRspBO.getTaskId());
                }
                List<SkuOnShelveLog> skuOnShelveLogList = new ArrayList<>();
                Map<String,Long> skuAndProcInstId = new HashMap<>();
                // Always true here, because the loop above adds one id for each entry of a
                // non-empty map.
                if(!procInstIdList.isEmpty()){
                	//查询skuid
                	logger.info("查询log时间Start："+new Date().getTime());
                    skuOnShelveLogList = skuOnShelveLogMapper.selectByProcInstIds(procInstIdList,supplierId, qryOnShelvesApproveReqBO.getAgreementId());
                    logger.info("查询log时间结束："+new Date().getTime());
                    for(SkuOnShelveLog skuOnShelveLog : skuOnShelveLogList) {
                    	skuIds.add(skuOnShelveLog.getSkuId());
                    	// These Sku objects carry only the id and serve as the filter list for the
                    	// SKU page query.
                    	Sku sku = new Sku();
                    	sku.setSkuId(skuOnShelveLog.getSkuId());
                    	skuList.add(sku);
                    	// Keyed by process instance, so when two logs share one instance only the
                    	// last skuId is kept here, while skuIds still holds both.
                    	skuAndProcInstId.put(skuOnShelveLog.getProcInstlId(), skuOnShelveLog.getSkuId());
                    }



                    // Joins procInstId→skuId with procInstId→taskId to get skuId→taskId; for
                    // example, tasks {P1→T7} and log P1→S42 give S42→T7. If two instances map to
                    // the same SKU, the one visited last wins, and HashMap order is unspecified.
                    Iterator<String> procInstlIds = skuAndProcInstId.keySet().iterator();
                    while (procInstlIds.hasNext()) {
                    	String procInstlId = procInstlIds.next();
                    	if(taskMap.containsKey(procInstlId)) {
                    		skuAndTaskId.put(skuAndProcInstId.get(procInstlId), taskMap.get(procInstlId));
                    	}
					}
                }
            
              logger.info("获得skuid和taskId对应关系时间："+new Date().getTime());

                List<QryOnShelvesApproveRspVO> qryOnShelvesApproveRspVOs = new ArrayList<>();
                List<QryOnShelvesApproveRspBO> qryOnShelvesApproveRspBOs = new ArrayList<>();

                // skuIds is empty when no log matched the tasks, supplier and agreement; rows then
                // go out as an empty list.
                if(skuIds != null && skuIds.size() > 0) {
                	// 商品名称含有'\'时，先转义成'\\'再用于数据库查询
                    String skuName = qryOnShelvesApproveReqBO.getSkuName();
                	if (skuName != null && !"".equals(skuName)){
                	    int indexOf = skuName.indexOf('\\');
                	    if (indexOf != -1){
                	        skuName = skuName.replaceAll("\\\\", "\\\\\\\\");
                            qryOnShelvesApproveReqBO.setSkuName(skuName);
                        }
                    }
                    
                    logger.info("分页查询SKU时间Start："+new Date().getTime());
                    qryOnShelvesApproveRspVOs = skuMapper.qryOnShelvesApprove(page, qryOnShelvesApproveReqBO, commodityTypeIds, skuList,supplierId);
                    logger.info("分页查询SKU时间end："+new Date().getTime());
                    
                    
                    // Rows whose skuId has no mapping keep whatever taskId the mapper returned.
                    if(qryOnShelvesApproveRspVOs != null && qryOnShelvesApproveRspVOs.size() > 0) {
                    	for(QryOnShelvesApproveRspVO qryOnShelvesApproveRspVO : qryOnShelvesApproveRspVOs) {
                    		if(skuAndTaskId.containsKey(qryOnShelvesApproveRspVO.getSkuId())) {
                    			qryOnShelvesApproveRspVO.setTaskId(skuAndTaskId.get(qryOnShelvesApproveRspVO.getSkuId()));
                    		}
                    	}
                    }
                    
                    logger.info("封装响应数据时间Start："+new Date().getTime());
                    qryOnShelvesApproveRspBOs = resolveRsp(qryOnShelvesApproveRspVOs);
                    logger.info("封装响应数据时间end："+new Date().getTime());
                }
                rspPageBO.setRecordsTotal(page.getTotalCount());
                rspPageBO.setTotal(page.getTotalPages());
                rspPageBO.setPageNo(qryOnShelvesApproveReqBO.getPageNo());
                rspPageBO.setRows(qryOnShelvesApproveRspBOs);
                if (isDebugEnabled) {
                    logger.debug("查询商品上架审批商品列表业务服务出参：" + qryOnShelvesApproveReqBO.toString());
                }
                return rspPageBO;

            } else {
                rspPageBO.setRecordsTotal(page.getTotalCount());
                rspPageBO.setTotal(page.getTotalPages());
                rspPageBO.setPageNo(qryOnShelvesApproveReqBO.getPageNo());
                return rspPageBO;
            }
        } catch (Exception e) {
            // A BusinessException keeps its code, or gets RSP_CODE_BUSI_SERVICE_ERROR when the
            // code is empty, and keeps its message. Any other exception, including a parse or cast
            // error in getOnShelvesApproveRspBO, becomes a generic error whose cause is only
            // written to the log.
            logger.error("查询商品上架审批商品列表业务服务失败", e);
            String resultCode = "";
            if (e instanceof BusinessException) {
                if (StringUtils.isEmpty(((BusinessException) e).getMsgCode())) {
                    resultCode = "RSP_CODE_BUSI_SERVICE_ERROR";
                } else {
                    resultCode = ((BusinessException) e).getMsgCode();
                }
                throw new BusinessException(resultCode,e.getMessage());
            }else{
                throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "查询商品上架审批商品列表业务服务失败");
            }
        }
    }

    /**
     *
     * 功能描述: 调用工作流查询待办任务与流程实例id关联的map服务
     *
     */
    private QueryTodoTaskProcInstMapRspBO queryTodoTaskProcInst (QueryTodoTaskProcInstMapReqBO queryTodoTaskProcInstMapReqBO){
        try {
        	// Any exception, checked or not, is turned into a BusinessException carrying a
        	// third-service code.
        	return qryTodoTaskProcInstMapBusiService.queryTodoTaskProcInstMapA(queryTodoTaskProcInstMapReqBO);
        } catch (Exception e) {
            logger.error("调用工作流查询待办任务与流程实例id关联的map服务失败", e);
            throw new BusinessException("RSP_CODE_CALL_THIRD_SERVICE", "调用工作流查询待办任务与流程实例id关联的map服务失败");
        }
    }

    /**
     * 组装响应参数的业务逻辑
     */
    private List<QryOnShelvesApproveRspBO> resolveRsp(List<QryOnShelvesApproveRspVO> qryOnShelvesApproveRspVOs) throws Exception {
        List<QryOnShelvesApproveRspBO> qryOnShelvesApproveRspBOs = new ArrayList<>();
        QryOnShelvesApproveRspBO qryOnShelvesApproveRspBO;
        // An empty input returns an empty list without querying catalog names.
        if(!qryOnShelvesApproveRspVOs.isEmpty()){
            List<Long> commodityTypeIds = new LinkedList<Long>();
            for (QryOnShelvesApproveRspVO qryOnShelvesApproveRspVO : qryOnShelvesApproveRspVOs) {
                commodityTypeIds.add(qryOnShelvesApproveRspVO.getCommodityTypeId());
            }
            // A single batch lookup covers every row rather than one query per row; the type id
            // list may hold duplicates when several rows share a type.
            List<Map<String, Object>> catalogMaps = commodityGuideCatalogMapper.selectCatalogNameBatByTypeIdAndLocation(commodityTypeIds);

            for (QryOnShelvesApproveRspVO qryOnShelvesApproveRspVO : qryOnShelvesApproveRspVOs) {
                qryOnShelvesApproveRspBO = new QryOnShelvesApproveRspBO();
                // getOnShelvesApproveRspBO fills and returns the same instance it receives.
                qryOnShelvesApproveRspBO = getOnShelvesApproveRspBO(qryOnShelvesApproveRspBO,qryOnShelvesApproveRspVO);
                if(!catalogMaps.isEmpty()){
                    for(Map<String, Object> map : catalogMaps){
                        // The match relies on equals between the map value and the row's commodity
                        // type id. If several maps match, the names from the last one in the list
                        // stand.
                        if(map.get("commodityTypeId").equals(qryOnShelvesApproveRspVO.getCommodityTypeId())){
                            qryOnShelvesApproveRspBO.setFirstCatalogName((String) map.get("firstCatalogName"));
                            qryOnShelvesApproveRspBO.setSecondCatalogName((String) map.get("secondCatalogName"));
                            qryOnShelvesApproveRspBO.setThirdCatalogName((String) map.get("thirdCatalogName"));
                        }
                    }
                }
                qryOnShelvesApproveRspBOs.add(qryOnShelvesApproveRspBO);
            }
        }
        return qryOnShelvesApproveRspBOs;
    }

    /**
     * 功能描述: 封装返回的参数
     */
    private QryOnShelvesApproveRspBO getOnShelvesApproveRspBO(QryOnShelvesApproveRspBO qryOnShelvesApproveRspBO, QryOnShelvesApproveRspVO qryOnShelvesApproveRspVO) throws Exception {
        qryOnShelvesApproveRspBO.setBrandName(qryOnShelvesApproveRspVO.getBrandName());
        qryOnShelvesApproveRspBO.setCreateTime(qryOnShelvesApproveRspVO.getCreateTime());
        qryOnShelvesApproveRspBO.setFigure(qryOnShelvesApproveRspVO.getFigure());
        // The stored Long price is converted by MoneyUtils into the BigDecimal the response
        // carries.
        qryOnShelvesApproveRspBO.setMarketPrice(MoneyUtils.Long2BigDecimal(qryOnShelvesApproveRspVO.getMarketPrice()));
        qryOnShelvesApproveRspBO.setModel(qryOnShelvesApproveRspVO.getModel());
        qryOnShelvesApproveRspBO.setSkuDetail(qryOnShelvesApproveRspVO.getSkuDetail());
        qryOnShelvesApproveRspBO.setSkuId(qryOnShelvesApproveRspVO.getSkuId());
        qryOnShelvesApproveRspBO.setSkuMainPicUrl(qryOnShelvesApproveRspVO.getSkuMainPicUrl());
        qryOnShelvesApproveRspBO.setSkuName(qryOnShelvesApproveRspVO.getSkuName());
        qryOnShelvesApproveRspBO.setSpec(qryOnShelvesApproveRspVO.getSpec());
        qryOnShelvesApproveRspBO.setTexture(qryOnShelvesApproveRspVO.getTexture());
        // This is the taskId that qryOnShelvesApprove set from the skuId-to-taskId map before this
        // conversion.
        qryOnShelvesApproveRspBO.setTaskId(qryOnShelvesApproveRspVO.getTaskId());
        qryOnShelvesApproveRspBO.setSupplierId(qryOnShelvesApproveRspVO.getSupplierId());
        qryOnShelvesApproveRspBO.setAgreementId(qryOnShelvesApproveRspVO.getAgreementId());
        qryOnShelvesApproveRspBO.setAgreementSkuId(qryOnShelvesApproveRspVO.getAgreementSkuId());
        String packParam = qryOnShelvesApproveRspVO.getPackParam();
        // packParam is a JSON object, and each of the five keys is copied only when it is present
        // and StringUtils.isEmpty reports it as neither null nor "". For example,
        // {"packParamLong":"30","packParamWide":""} sets only packParamLong. Malformed JSON, or a
        // non-string value under one of these keys, throws, and the caller reports it as a generic
        // service error.
        if(packParam !=null&&!"".equals(packParam)) {
        	logger.debug("aaaaaaaaa" + packParam +":"+ qryOnShelvesApproveRspVO.getSkuId());
        	JSONObject parseObject = JSONObject.parseObject(packParam);
        	if(parseObject.containsKey("packParamLong")&&!StringUtils.isEmpty(parseObject.get("packParamLong"))) {
        		qryOnShelvesApproveRspBO.setPackParamLong((String)parseObject.get("packParamLong"));
        	}
        	if(parseObject.containsKey("packParamWide")&&!StringUtils.isEmpty(parseObject.get("packParamWide"))) {
        		qryOnShelvesApproveRspBO.setPackParamWide((String)parseObject.get("packParamWide"));
        	}
        	if(parseObject.containsKey("packParamHigh")&&!StringUtils.isEmpty(parseObject.get("packParamHigh"))) {
        		qryOnShelvesApproveRspBO.setPackParamHigh((String)parseObject.get("packParamHigh"));
        	}
        	if(parseObject.containsKey("packParamWeight")&&!StringUtils.isEmpty(parseObject.get("packParamWeight"))) {
        		qryOnShelvesApproveRspBO.setPackParamWeight((String)parseObject.get("packParamWeight"));
        	}
        	if(parseObject.containsKey("packParamList")&&!StringUtils.isEmpty(parseObject.get("packParamList"))) {
        		qryOnShelvesApproveRspBO.setPackParamList((String)parseObject.get("packParamList"));
        	}
        }
        return qryOnShelvesApproveRspBO;
    }
}
