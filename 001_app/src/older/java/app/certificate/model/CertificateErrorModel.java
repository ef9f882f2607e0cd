/*
 * Wraps the CertificateErrorData shared by the certificate-error fragment and its presenter.
 */
package app.certificate.model;

import app.certificate.CertificateErrorData;

/**
 * 安裝憑證失敗
 */

public class CertificateErrorModel  {
    public CertificateErrorData data;
}
