-- Rows of a freshly installed VIDA server: the instance and its computer, the server settings
-- (central services on this machine), the installed publication with its languages and the
-- consistency record pointing at it. Run by the host before the application starts:
--   java ... com.melbevan.vcc.vida.host.Main 8080 host/installation.sql
INSERT INTO COMPUTERINFO (id, computerName, macAddress, motherBoardId) VALUES ('ci-1', 'localhost', '00-00-00-00-00-00', 'local');
INSERT INTO ASINSTANCE (id, objversion, changed, syncId, fkComputerInfo, PIEClientId) VALUES ('as-1', 1, CURRENT_TIMESTAMP, 'local-instance', 'ci-1', 0);
-- The central services are the stand-in the host starts on 127.0.0.1:8090; each service's address is the
-- integration URL followed by its service name (e.g. .../integration/dasig/FileReceiverService).
INSERT INTO SERVERCONFIG (id, objversion, changed, proxyServletURL, administrationURL, inboxPath, integrationURL, dmsTimeout, maxRecentVIN, sessionTimeOut,
    QW90ServiceName, DasigServiceName, MailTransmitterServiceName, TIEServiceName)
  VALUES ('sc-1', 1, CURRENT_TIMESTAMP, 'http://127.0.0.1:8080/vida/VidaProxyServlet', 'http://127.0.0.1:8090/administration/services/', 'target/vida-home/Inbox', 'http://127.0.0.1:8090/integration/', 30, 10, 60,
    'qw90/', 'dasig/', 'mailtransmitter/', 'tie/');
INSERT INTO INSTALLEDPUBLICATION (id, objversion, changed, publicationTitle, description) VALUES ('ip-1', 1, CURRENT_TIMESTAMP, 'Base publication', 'Installed with the server');
INSERT INTO LANGUAGES (id, objversion, changed, languageCode, cid) VALUES ('lang-en', 1, CURRENT_TIMESTAMP, 'en-GB', 1);
INSERT INTO INSTALLEDLANGUAGE (id, objversion, changed, description, fkLanguage, fkInstalledPublication) VALUES ('il-1', 1, CURRENT_TIMESTAMP, 'English', 'lang-en', 'ip-1');
INSERT INTO SERVERCONSISTENCY (id, objversion, changed, fkInstalledPublication, forceSynch, forceNewInstallation, difference) VALUES ('cs-1', 1, CURRENT_TIMESTAMP, 'ip-1', 0, 0, 0);
