/*
 * Names the selectable server endpoints; gateway is the only constant defined.
 */
package app.payment.api;

/**
 * The server endpoints that PaymentUtils.createApiService can build a client for.
 */
public enum ApiEndpoint {
    gateway
}
