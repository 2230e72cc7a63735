package com.elreno.commodity.busi.impl;

import com.elreno.commodity.busi.QryRegainOnShelvesSkuService;
import com.elreno.commodity.busi.bo.QryRegainOnShelvesSkuReqBO;
import com.elreno.commodity.busi.bo.QryRegainOnShelvesSkuRspBO;
import com.elreno.commodity.dao.SkuOnShelveLogMapper;
import com.elreno.commodity.po.SkuOnShelveLog;
import com.elreno.workflow.task.busin.service.QryTodoTaskProcInstMapBusiService;
import com.elreno.workflow.task.busin.service.bo.QueryTodoTaskProcInstMapReqBO;
import com.elreno.workflow.task.busin.service.bo.QueryTodoTaskProcInstMapRspBO;
import com.elreno.workflow.task.busin.service.bo.TaskRspBO;
import com.ohaotian.plugin.base.bo.RspPageBO;
import com.ohaotian.plugin.base.exception.BusinessException;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QryRegainOnShelvesSkuServiceImpl implements QryRegainOnShelvesSkuService {

    private static final Logger logger = LoggerFactory.getLogger(QryRegainOnShelvesSkuServiceImpl.class);
    /**
     * Dereferenced directly in the query, so it must be injected first or the call throws
     * NullPointerException.
     */
    private QryTodoTaskProcInstMapBusiService qryTodoTaskProcInstMapBusiService;
    private SkuOnShelveLogMapper skuOnShelveLogMapper;

    public void setQryTodoTaskProcInstMapBusiService(QryTodoTaskProcInstMapBusiService qryTodoTaskProcInstMapBusiService) {
        this.qryTodoTaskProcInstMapBusiService = qryTodoTaskProcInstMapBusiService;
    }

    public void setSkuOnShelveLogMapper(SkuOnShelveLogMapper skuOnShelveLogMapper) {
        this.skuOnShelveLogMapper = skuOnShelveLogMapper;
    }

    @Override
    public RspPageBO<QryRegainOnShelvesSkuRspBO> qryRegainOnShelvesSku(QryRegainOnShelvesSkuReqBO qryRegainOnShelvesSkuReqBO) {
        logger.debug("查询商品发布恢复上架列表业务服务入参：" + qryRegainOnShelvesSkuReqBO);
        // Validation happens first, so no workflow or database call is made for a request without
        // userId.
        if (null == qryRegainOnShelvesSkuReqBO.getUserId()) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "用户Id[userId]不能为空");
        }
        //查询工作流的待办任务与流程实例ID对应的map
        QueryTodoTaskProcInstMapReqBO queryTodoTaskProcInstMapReqBO = new QueryTodoTaskProcInstMapReqBO();
        queryTodoTaskProcInstMapReqBO.setUserId(qryRegainOnShelvesSkuReqBO.getUserId());
        queryTodoTaskProcInstMapReqBO.setBusinessType("12");
        QueryTodoTaskProcInstMapRspBO queryTodoTaskProcInst = qryTodoTaskProcInstMapBusiService.queryTodoTaskProcInstMapA(queryTodoTaskProcInstMapReqBO);
        List<QryRegainOnShelvesSkuRspBO> rows = new ArrayList<>();
        // Null or empty task maps leave rows empty without calling the mapper, and the response
        // then reports recordsTotal 0.
        if (queryTodoTaskProcInst != null && queryTodoTaskProcInst.getProcinstTaskMap() != null && queryTodoTaskProcInst.getProcinstTaskMap().size() > 0) {
            List<String> procInstIdList = new ArrayList<>();
            // Only the process instance id of each task value is collected; four tasks produce
            // four ids in iteration order.
            for (TaskRspBO taskRspBO : queryTodoTaskProcInst.getProcinstTaskMap().values()) {
                procInstIdList.add(taskRspBO.getProcInstId());
            }
            //查询流程实例对应的skuid
            for (SkuOnShelveLog skuOnShelveLog : skuOnShelveLogMapper.selectByProcInstIds(procInstIdList, qryRegainOnShelvesSkuReqBO.getSupplierId(), null)) {
                QryRegainOnShelvesSkuRspBO qryRegainOnShelvesSkuRspBO = new QryRegainOnShelvesSkuRspBO();
                qryRegainOnShelvesSkuRspBO.setSkuId(skuOnShelveLog.getSkuId());
                qryRegainOnShelvesSkuRspBO.setAgreementId(skuOnShelveLog.getAgreementId());
                rows.add(qryRegainOnShelvesSkuRspBO);
            }
        }
        RspPageBO<QryRegainOnShelvesSkuRspBO> rspPageBO = new RspPageBO<>();
        // The requested page number is returned as is, and rows hold every match, so recordsTotal
        // equals rows.size(), e.g. 3 matches give 3.
        rspPageBO.setPageNo(qryRegainOnShelvesSkuReqBO.getPageNo());
        rspPageBO.setRecordsTotal(rows.size());
        rspPageBO.setRows(rows);
        return rspPageBO;
    }
}
