/*
 * Lets Gson convert Date values to and from JSON strings. One shared SimpleDateFormat with the
 * pattern yyyy/MM/dd HH:mm:ss, pinned to GMT+08:00, does both the formatting and the parsing. A
 * parse failure is wrapped in JsonParseException, so Gson reports it as its own error.
 */
package tw.com.lanrifen.paymentgatewaykit.core.util.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * GSON 解析支援的時間格式，時區固定為 GMT+08:00。
 * 用法：
 * <pre>
 * Gson mGson = new GsonBuilder()
 *      .registerTypeAdapter(Date.class,new GsonDateAdapter())
 *      .create();
 * </pre>
 */
public class GsonDateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
    /**
     * 指定支援的時間格式，指定後只有這個格式能解析。
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");{
        // The instance initializer runs right after the field is set, so the time zone is fixed
        // before any call; a Date at midnight UTC is written with hour 08.
        TimeZone timeZone = TimeZone.getTimeZone("GMT+08:00");
        dateFormat.setTimeZone(timeZone);
    }
    @Override
    public final JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        // 這段為序列化成 JSON 物件的規則
        return new JsonPrimitive(dateFormat.format(src));
    }

    @Override
    public final Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // 這段為反序列化成物件(在此為 Date)的規則
        try {
            // The default SimpleDateFormat is lenient, so out-of-range fields such as month 13
            // roll over instead of failing.
            return dateFormat.parse(json.getAsString());
        } catch (ParseException e) {
            throw new JsonParseException(e);
        }
    }
}
