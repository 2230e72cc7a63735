CREATE TABLE IF NOT EXISTS sku (
    sku_id BIGINT PRIMARY KEY,
    sku_name VARCHAR(200),
    brand_name VARCHAR(100),
    commodity_type_id BIGINT,
    supplier_id BIGINT,
    agreement_id BIGINT,
    agreement_sku_id BIGINT,
    sku_location INT,
    market_price BIGINT,
    figure VARCHAR(100),
    model VARCHAR(100),
    spec VARCHAR(100),
    texture VARCHAR(100),
    sku_detail VARCHAR(2000),
    sku_main_pic_url VARCHAR(500),
    pack_param VARCHAR(1000),
    create_time DATETIME
);
CREATE TABLE IF NOT EXISTS sku_on_shelve_log (
    sku_id BIGINT NOT NULL,
    proc_inst_id VARCHAR(64) NOT NULL,
    supplier_id BIGINT,
    agreement_id BIGINT
);
CREATE TABLE IF NOT EXISTS catalog_commodity_type (
    catalog_id BIGINT NOT NULL,
    commodity_type_id BIGINT NOT NULL
);
CREATE TABLE IF NOT EXISTS commodity_guide_catalog (
    guide_catalog_id BIGINT PRIMARY KEY,
    catalog_name VARCHAR(100),
    upper_catalog_id BIGINT
);
CREATE TABLE IF NOT EXISTS supplier_agreement (
    agreement_id BIGINT PRIMARY KEY,
    supplier_id BIGINT,
    agr_location INT
);
