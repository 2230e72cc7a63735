/*
 * Runs both approval services through one Spring context built from applicationContext.xml and
 * stubs.xml, with stubs/example.sql loaded once into its DataSource before any test. All tests
 * share that context and data, so every expected id and count rests on the example script. Helpers
 * build requests, turn replies into comparable text and check the parameter-error code.
 */
package com.elreno.commodity.busi.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.elreno.commodity.busi.QryOnShelvesApproveService;
import com.elreno.commodity.busi.QryWaitApproveSkuAgrService;
import com.elreno.commodity.busi.bo.QryOnShelvesApproveReqBO;
import com.elreno.commodity.busi.bo.QryOnShelvesApproveRspBO;
import com.elreno.commodity.busi.bo.QryWaitApproveSkuAgrReqBO;
import com.elreno.commodity.busi.bo.QryWaitApproveSkuAgrRspBO;
import com.ohaotian.plugin.base.bo.RspPageBO;
import com.ohaotian.plugin.base.exception.BusinessException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.core.io.FileSystemResource;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;

/** Both jobs through the Spring context as the program wires it, on the example data. */
public class CommodityApproveServiceTest {

    private static ClassPathXmlApplicationContext context;
    private static QryOnShelvesApproveService onShelves;
    private static QryWaitApproveSkuAgrService waitApprove;

    @BeforeClass
    public static void start() {
        context = new ClassPathXmlApplicationContext("applicationContext.xml", "stubs.xml");
        // FileSystemResource resolves against the working directory, so the tests must run where
        // the stubs folder sits.
        ResourceDatabasePopulator populator = new ResourceDatabasePopulator(new FileSystemResource("stubs/example.sql"));
        // The script is read as UTF-8 whatever the platform default is, so its text reaches the
        // database unchanged.
        populator.setSqlScriptEncoding("UTF-8");
        populator.execute(context.getBean(DataSource.class));
        onShelves = context.getBean("qryOnShelvesApproveService", QryOnShelvesApproveService.class);
        waitApprove = context.getBean("qryWaitApproveSkuAgrService", QryWaitApproveSkuAgrService.class);
    }

    @AfterClass
    public static void stop() {
        context.close();
    }

    /**
     * Flag 1 needs no agreement id, while flag 0 without one fails the parameter check, as
     * onShelvesApproveRejectsMissingParameters shows.
     */
    private static QryOnShelvesApproveReqBO onShelvesReq(Long userId) {
        QryOnShelvesApproveReqBO reqBO = new QryOnShelvesApproveReqBO();
        reqBO.setUserId(userId);
        reqBO.setFlag(1);
        return reqBO;
    }

    /**
     * Keeps SKU ids in row order so they can be compared as text, such as [11, 12]. An empty
     * result leaves rows null, so use this only where rows are expected.
     */
    private static List<Long> skuIds(QryOnShelvesApproveReqBO reqBO) {
        List<Long> skuIds = new ArrayList<>();
        for (QryOnShelvesApproveRspBO row : onShelves.qryOnShelvesApprove(reqBO).getRows()) {
            skuIds.add(row.getSkuId());
        }
        return skuIds;
    }

    /**
     * Writes the rows as agreementId=waitApproveSkuCnt, space separated, such as 501=2 503=1.
     */
    private static String agreements(Long userId, int qryType, Integer agrLocation) {
        QryWaitApproveSkuAgrReqBO reqBO = new QryWaitApproveSkuAgrReqBO();
        reqBO.setUserId(userId);
        reqBO.setQryType(qryType);
        reqBO.setAgrLocation(agrLocation);
        StringBuilder agreements = new StringBuilder();
        for (QryWaitApproveSkuAgrRspBO row : waitApprove.QryWaitApproveSkuAgr(reqBO).getRows()) {
            agreements.append(row.getAgreementId()).append('=').append(row.getWaitApproveSkuCnt()).append(' ');
        }
        return agreements.toString().trim();
    }

    /**
     * Passes only on a BusinessException with code RSP_CODE_PARA_NOT_NULL. The AssertionError from
     * fail is not caught, so a normal return fails the test, and any other exception propagates.
     */
    private static void assertParaNotNull(Runnable call) {
        try {
            call.run();
            fail("BusinessException expected");
        } catch (BusinessException e) {
            assertEquals("RSP_CODE_PARA_NOT_NULL", e.getMsgCode());
        }
    }

    @Test
    public void onShelvesApproveListsWaitingSkusPaged() {
        QryOnShelvesApproveReqBO reqBO = onShelvesReq(1L);
        reqBO.setPageSize(2);
        RspPageBO<QryOnShelvesApproveRspBO> rsp = onShelves.qryOnShelvesApprove(reqBO);
        assertEquals(3, rsp.getRecordsTotal());
        // total is the page count: 3 records at size 2 give (3 + 2 - 1) / 2 = 2 pages.
        assertEquals(2, rsp.getTotal());
        assertEquals(2, rsp.getRows().size());
        QryOnShelvesApproveRspBO first = rsp.getRows().get(0);
        assertEquals(Long.valueOf(11), first.getSkuId());
        assertEquals("T1", first.getTaskId());
        assertEquals("Home Appliances/Kitchen Appliances/Rice Cookers",
                first.getFirstCatalogName() + "/" + first.getSecondCatalogName() + "/" + first.getThirdCatalogName());
        // BigDecimal equals compares scale too, so the price must come back as 299.00, not 299 or
        // 299.0.
        assertEquals(new BigDecimal("299.00"), first.getMarketPrice());
        assertEquals("40 35 30 4.5 cooker, spoon", first.getPackParamLong() + " " + first.getPackParamWide() + " "
                + first.getPackParamHigh() + " " + first.getPackParamWeight() + " " + first.getPackParamList());
        assertEquals("T2", rsp.getRows().get(1).getTaskId());
        // The same filters run on page 2: with size 2 the first two records are skipped, leaving
        // SKU 13.
        reqBO.setPageNo(2);
        assertEquals("[13]", skuIds(reqBO).toString());
    }

    @Test
    public void onShelvesApproveAppliesFilters() {
        QryOnShelvesApproveReqBO reqBO = onShelvesReq(1L);
        reqBO.setSkuName("Mini Rice");
        assertEquals("[12]", skuIds(reqBO).toString());
        reqBO = onShelvesReq(1L);
        reqBO.setBrandName("Acme Home");
        assertEquals("[11, 12]", skuIds(reqBO).toString());
        reqBO = onShelvesReq(1L);
        reqBO.setCatalogId(6L);
        assertEquals("[13]", skuIds(reqBO).toString());
        reqBO = onShelvesReq(1L);
        // Flag 0 needs an agreement id, and agreement 503 narrows the list to SKU 13.
        reqBO.setFlag(0);
        reqBO.setAgreementId(503L);
        assertEquals("[13]", skuIds(reqBO).toString());
    }

    @Test
    public void onShelvesApproveRejectsMissingParameters() {
        assertParaNotNull(() -> onShelves.qryOnShelvesApprove(onShelvesReq(null)));
        QryOnShelvesApproveReqBO reqBO = onShelvesReq(1L);
        reqBO.setFlag(0);
        assertParaNotNull(() -> onShelves.qryOnShelvesApprove(reqBO));
    }

    @Test
    public void onShelvesApproveWithoutTodoTasksGivesEmptyPage() {
        RspPageBO<QryOnShelvesApproveRspBO> rsp = onShelves.qryOnShelvesApprove(onShelvesReq(3L));
        assertEquals(0, rsp.getRecordsTotal());
        assertNull(rsp.getRows());
    }

    @Test
    public void waitApproveSkuAgrCountsDistinctSkusPerAgreementForEachQryType() {
        // 501=2 means two distinct SKUs wait under agreement 501 for user 1 with qryType 1.
        assertEquals("501=2 503=1", agreements(1L, 1, null));
        assertEquals("502=1", agreements(1L, 2, null));
        assertEquals("503=1", agreements(1L, 3, null));
        assertEquals("501=1", agreements(1L, 4, null));
    }

    @Test
    public void waitApproveSkuAgrFiltersByManagerCompanyAndLocation() {
        // User 2 gets fewer agreements than user 1 for the same qryType, and location 2 keeps only
        // agreement 503 for user 1.
        assertEquals("501=1", agreements(2L, 1, null));
        assertEquals("503=1", agreements(1L, 1, 2));
    }

    @Test
    public void waitApproveSkuAgrRejectsMissingOrIllegalParameters() {
        // A null user, an unset qryType and qryType 5, which lies outside the accepted 1 to 4,
        // each fail the parameter check.
        assertParaNotNull(() -> agreements(null, 1, null));
        QryWaitApproveSkuAgrReqBO reqBO = new QryWaitApproveSkuAgrReqBO();
        reqBO.setUserId(1L);
        assertParaNotNull(() -> waitApprove.QryWaitApproveSkuAgr(reqBO));
        assertParaNotNull(() -> agreements(1L, 5, null));
    }
}
