/*
 * MyBatis mapper that returns on-shelf log rows for a list of process instance ids, narrowed by
 * supplier id and agreement id.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.po.SkuOnShelveLog;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SkuOnShelveLogMapper {

    List<SkuOnShelveLog> selectByProcInstIds(@Param("procInstIds") List<String> procInstIds, @Param("supplierId") Long supplierId,
            @Param("agreementId") Long agreementId);
}
