/*
 * Names the three card input fields as enum constants.
 */
package app.pay.core;

public enum CardField {

    cardNumber,
    cardExpirationDate,
    cardCVV,

}
