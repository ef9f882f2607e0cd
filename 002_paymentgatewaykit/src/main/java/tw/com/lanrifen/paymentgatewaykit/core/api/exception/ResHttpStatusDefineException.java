/*
 * An IOException carrying an HTTP status message and code, set only by the constructor, so it can
 * travel through OkHttp interceptors and other code that declares IOException.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.exception;

import java.io.IOException;

public class ResHttpStatusDefineException extends IOException {

    private String httpStatusMsg;
    private int httpCode;

    public ResHttpStatusDefineException(String httpStatusMsg,int httpCode){

        this.httpStatusMsg = httpStatusMsg;
        this.httpCode = httpCode;


    }

    public String getHttpStatusMsg(){

        return this.httpStatusMsg;
        
    }

    public int getHttpCode(){

        return this.httpCode;
    }

}
