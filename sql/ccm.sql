-- Banco do Atualizador Linx: carregar com  mysql < sql/ccm.sql
CREATE DATABASE IF NOT EXISTS ccm;
CREATE USER IF NOT EXISTS 'ccm'@'localhost' IDENTIFIED BY 'ccm';
GRANT ALL PRIVILEGES ON ccm.* TO 'ccm'@'localhost';
USE ccm;

-- Situação de cada cliente: concluido (99 = conferir, 100 = concluído), formato (A = automático), versão do atualizador
CREATE TABLE IF NOT EXISTS tbl_linx (
    cliente VARCHAR(50) NOT NULL PRIMARY KEY,
    concluido VARCHAR(3) NOT NULL DEFAULT '0',
    formato VARCHAR(1) NOT NULL DEFAULT 'N',
    pacote VARCHAR(50) NOT NULL DEFAULT '',
    versaoat VARCHAR(10) NOT NULL DEFAULT ''
);

-- Liberação automática pelo servidor: server 1 libera, 0 aguarda
CREATE TABLE IF NOT EXISTS tbl_auto (
    cod INT NOT NULL PRIMARY KEY,
    server INT NOT NULL DEFAULT 0,
    client VARCHAR(50) NOT NULL DEFAULT ''
);

INSERT IGNORE INTO tbl_linx (cliente, concluido, formato, pacote, versaoat) VALUES ('LOJA01', '0', 'N', '', '');
INSERT IGNORE INTO tbl_auto (cod, server, client) VALUES (1, 0, '');
