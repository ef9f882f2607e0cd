/*
 * Builds a Gson that converts java.util.Date fields through GsonDateAdapter, with Gson defaults
 * for every other type. Each call creates a new builder, adapter and instance.
 */
package tw.com.lanrifen.paymentgatewaykit.core.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

import tw.com.lanrifen.paymentgatewaykit.core.util.json.GsonDateAdapter;

/**
 * Gson 工具，日期以 GsonDateAdapter 的格式轉換。
 */
public final class JsonUtil {

    /**
     * 每次建立新的 Gson：GsonDateAdapter 內的 SimpleDateFormat 不可跨執行緒共用。
     */
    public static Gson getGson() {
        return new GsonBuilder()
                .registerTypeAdapter(Date.class, new GsonDateAdapter())
                .create();
    }
}
