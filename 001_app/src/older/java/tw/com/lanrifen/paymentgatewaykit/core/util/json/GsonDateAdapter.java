/*
 * Gson adapter that writes Date values as text and reads them back. One shared formatter is fixed
 * to UTC+8 whatever the device zone is. For example, an instant at midnight UTC is written with
 * the time 08:00:00.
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
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/** Gson 用於 Date 型態的序列化與解析，格式 yyyy/MM/dd HH:mm:ss，時區 GMT+08:00 */
public class GsonDateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

    /**
     * SimpleDateFormat keeps mutable parsing state, so one adapter instance should not be used by
     * several threads at once.
     */
    public final DateFormat formatter;

    public GsonDateAdapter() {
        formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
    }

    @Override
    public JsonElement serialize(Date date, Type type, JsonSerializationContext jsonSerializationContext) {
        return new JsonPrimitive(formatter.format(date));
    }

    @Override
    public Date deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        try {
            // Text that does not match the pattern raises ParseException. That exception is
            // rethrown as JsonParseException so that Gson reports it as a JSON error.
            String dateString = jsonElement.getAsString();
            return formatter.parse(dateString);
        } catch (ParseException e) {
            throw new JsonParseException(e);
        }
    }
}
