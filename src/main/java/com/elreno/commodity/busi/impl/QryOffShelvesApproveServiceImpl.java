package com.elreno.commodity.busi.impl;

import com.elreno.commodity.busi.QryOffShelvesApproveService;
import com.elreno.commodity.busi.bo.QryOffShelvesApproveReqBO;
import com.elreno.commodity.busi.bo.QryOffShelvesApproveRspBO;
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

public class QryOffShelvesApproveServiceImpl implements QryOffShelvesApproveService {

    private static final Logger logger = LoggerFactory.getLogger(QryOffShelvesApproveServiceImpl.class);
    /**
     * Used without a null check; if the setter was never called, the query fails with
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
    public RspPageBO<QryOffShelvesApproveRspBO> qryOffShelvesApprove(QryOffShelvesApproveReqBO qryOffShelvesApproveReqBO) {
        logger.debug("查询商品下架审批商品列表业务服务入参：" + qryOffShelvesApproveReqBO);
        // Runs before the workflow call, so a missing userId costs no remote round trip; a null
        // request object throws NullPointerException instead.
        if (null == qryOffShelvesApproveReqBO.getUserId()) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "用户Id[userId]不能为空");
        }
        //查询工作流的待办任务与流程实例ID对应的map
        QueryTodoTaskProcInstMapReqBO queryTodoTaskProcInstMapReqBO = new QueryTodoTaskProcInstMapReqBO();
        queryTodoTaskProcInstMapReqBO.setUserId(qryOffShelvesApproveReqBO.getUserId());
        queryTodoTaskProcInstMapReqBO.setBusinessType("11");
        QueryTodoTaskProcInstMapRspBO queryTodoTaskProcInst = qryTodoTaskProcInstMapBusiService.queryTodoTaskProcInstMapA(queryTodoTaskProcInstMapReqBO);
        List<QryOffShelvesApproveRspBO> rows = new ArrayList<>();
        // Each of the three empty cases (null response, null map, empty map) leaves rows empty and
        // skips the database query entirely.
        if (queryTodoTaskProcInst != null && queryTodoTaskProcInst.getProcinstTaskMap() != null && queryTodoTaskProcInst.getProcinstTaskMap().size() > 0) {
            List<String> procInstIdList = new ArrayList<>();
            // Keys are ignored and only each task's process instance id is kept; for example two
            // tasks give a two-element id list.
            for (TaskRspBO taskRspBO : queryTodoTaskProcInst.getProcinstTaskMap().values()) {
                procInstIdList.add(taskRspBO.getProcInstId());
            }
            //查询流程实例对应的skuid
            for (SkuOnShelveLog skuOnShelveLog : skuOnShelveLogMapper.selectByProcInstIds(procInstIdList, qryOffShelvesApproveReqBO.getSupplierId(), null)) {
                QryOffShelvesApproveRspBO qryOffShelvesApproveRspBO = new QryOffShelvesApproveRspBO();
                qryOffShelvesApproveRspBO.setSkuId(skuOnShelveLog.getSkuId());
                qryOffShelvesApproveRspBO.setAgreementId(skuOnShelveLog.getAgreementId());
                rows.add(qryOffShelvesApproveRspBO);
            }
        }
        RspPageBO<QryOffShelvesApproveRspBO> rspPageBO = new RspPageBO<>();
        // All matches go into one page regardless of pageSize, so with pageNo 1 and 5 matches the
        // response holds 5 rows and recordsTotal 5.
        rspPageBO.setPageNo(qryOffShelvesApproveReqBO.getPageNo());
        rspPageBO.setRecordsTotal(rows.size());
        rspPageBO.setRows(rows);
        return rspPageBO;
    }
}
