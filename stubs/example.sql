-- Example data: a catalog tree, three agreements, four SKUs, approval processes and the todo tasks
-- of user 1 (an approver) and user 2 (a distribution manager of supplier 9001).
INSERT INTO commodity_guide_catalog (guide_catalog_id, catalog_name, upper_catalog_id) VALUES
    (1, 'Home Appliances', NULL), (2, 'Kitchen Appliances', 1), (3, 'Rice Cookers', 2),
    (4, 'Office', NULL), (5, 'Stationery', 4), (6, 'Pens', 5);
INSERT INTO catalog_commodity_type (catalog_id, commodity_type_id) VALUES (3, 100), (6, 200);
INSERT INTO supplier_agreement (agreement_id, supplier_id, agr_location) VALUES (501, 9001, 1), (502, 9001, 1), (503, 9002, 2);
INSERT INTO sku (sku_id, sku_name, brand_name, commodity_type_id, supplier_id, agreement_id, agreement_sku_id, sku_location,
                 market_price, figure, model, spec, texture, sku_detail, sku_main_pic_url, pack_param, create_time) VALUES
    (11, 'Smart Rice Cooker', 'Acme Home', 100, 9001, 501, 5011, 1, 29900, 'white', 'RC-500', '5L', 'steel', 'Rice cooker with timer',
     'img/11.png', '{"packParamLong":"40","packParamWide":"35","packParamHigh":"30","packParamWeight":"4.5","packParamList":"cooker, spoon"}',
     '2026-11-01 09:00:00'),
    (12, 'Mini Rice Cooker', 'Acme Home', 100, 9001, 501, 5012, 1, 15950, 'red', 'RC-200', '2L', 'steel', 'Small rice cooker',
     'img/12.png', NULL, '2026-11-02 09:00:00'),
    (13, 'Gel Pen', 'Inkwell', 200, 9002, 503, 5031, 2, 350, 'blue', 'GP-1', '0.5mm', 'plastic', 'Blue gel pen',
     'img/13.png', '{"packParamWeight":"0.01"}', '2026-11-03 09:00:00'),
    (14, 'Fountain Pen', 'Inkwell', 200, 9001, 502, 5021, 1, 12800, 'black', 'FP-9', 'F', 'brass', 'Fountain pen',
     'img/14.png', NULL, '2026-11-04 09:00:00');
-- P1 to P3 are on-shelf approvals, P4 off-shelf, P5 regain on-shelf, P6 and P7 info changes of one SKU.
INSERT INTO sku_on_shelve_log (sku_id, proc_inst_id, supplier_id, agreement_id) VALUES
    (11, 'P1', 9001, 501), (12, 'P2', 9001, 501), (13, 'P3', 9002, 503), (14, 'P4', 9001, 502),
    (13, 'P5', 9002, 503), (12, 'P6', 9001, 501), (12, 'P7', 9001, 501);
INSERT INTO todo_task (task_id, proc_inst_id, user_id, business_type) VALUES
    ('T1', 'P1', 1, '10'), ('T2', 'P2', 1, '10'), ('T3', 'P3', 1, '10'), ('T4', 'P4', 1, '11'),
    ('T5', 'P5', 1, '12'), ('T6', 'P6', 1, '13'), ('T7', 'P7', 1, '13'), ('T8', 'P1', 2, '10'), ('T9', 'P3', 2, '10');
INSERT INTO user_role (user_id, role_id) VALUES (2, 1001);
INSERT INTO user_info (user_id, comp_id) VALUES (1, 9000), (2, 9001);
