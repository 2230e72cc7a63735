/*
 * Stand-in for the workflow engine's todo task query, which is outside code not available here.
 * It reads table todo_task of the same database.
 */
package com.elreno.workflow.task.busin.service;

import com.elreno.workflow.task.busin.service.bo.QueryTodoTaskProcInstMapReqBO;
import com.elreno.workflow.task.busin.service.bo.QueryTodoTaskProcInstMapRspBO;
import com.elreno.workflow.task.busin.service.bo.TaskRspBO;

import java.util.HashMap;
import java.util.Map;

import org.springframework.jdbc.core.JdbcTemplate;

public class QryTodoTaskProcInstMapBusiService {

    private final JdbcTemplate jdbcTemplate;

    public QryTodoTaskProcInstMapBusiService(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }

    /** The user's todo tasks of the business type, keyed by task id. */
    public QueryTodoTaskProcInstMapRspBO queryTodoTaskProcInstMapA(QueryTodoTaskProcInstMapReqBO reqBO) {
        Map<String, TaskRspBO> procinstTaskMap = new HashMap<>();
        jdbcTemplate.query("SELECT task_id, proc_inst_id FROM todo_task WHERE user_id = ? AND business_type = ?", rs -> {
            TaskRspBO task = new TaskRspBO();
            task.setTaskId(rs.getString("task_id"));
            task.setProcInstId(rs.getString("proc_inst_id"));
            procinstTaskMap.put(task.getTaskId(), task);
        }, reqBO.getUserId(), reqBO.getBusinessType());
        QueryTodoTaskProcInstMapRspBO rspBO = new QueryTodoTaskProcInstMapRspBO();
        rspBO.setProcinstTaskMap(procinstTaskMap);
        return rspBO;
    }
}
