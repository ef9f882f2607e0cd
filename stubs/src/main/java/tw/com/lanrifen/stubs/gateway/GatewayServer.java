/*
 * Runs an in-memory HTTP payment gateway on the loopback address, with every request going through
 * one synchronized handle method; threeDSecureResult and spoilNextReply lock the same instance, so
 * the shared maps and the serial counter are only touched under that one lock. A merchant call
 * creates an Order under a token. After the client exchanges RSA keys, each encrypted call looks
 * up the client's key, checks the body signature, unwraps the AES key and iv, dispatches by path,
 * and wraps the answer with that same key and iv. A Pay record follows one payment attempt from
 * its token, through card or bank binding, to CreatePayment. CreatePayment files the Pay under a
 * trade number, and the 3-D Secure page or threeDSecureResult later completes it under that
 * number.
 */
package tw.com.lanrifen.stubs.gateway;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the payment gateway server (the outside host behind the library's
 * PaymentGatewayApi / GatewayService and the 3-D Secure page of ThreeDSecureWebViewFragment).
 * Plain HTTP on the loopback address, protocol of the jobs document section 2:
 * <ul>
 * <li>POST /Gateway/ExchangeKey: stores the client's public key, answers ServerPublicKey (own
 * RSA-2048 key) and a new KeyID. Encrypted endpoints find the client key by the KeyID header,
 * else by the UUID header (the key last exchanged by that device).</li>
 * <li>Encrypted endpoints: body {"EncData": Base64 AES}, header KeyInfo = RSA(server key, {"key","iv"}),
 * header Signature = SHA256withRSA(client key) over the raw body; a missing or wrong Signature
 * gets TransCode 123, an undecryptable request TransCode 2. The reply is {"TransCode":1,
 * "TransMsg","Data"} with Data = AES (the request's key and iv) of the URL-encoded JSON answer and
 * header KeyInfo = RSA(client key, {"key","iv"}). Every reply carries header Signature =
 * SHA256withRSA(server key) over its raw body.</li>
 * <li>Plain endpoints: /Merchant/GetTokenByTrade, /Merchant/GetTokenByUser, /Payment/GetCardKind.</li>
 * <li>GET /app/app_redirect?TradeNo=..|Rq=.. : 3-D Secure page; it completes the payment and calls
 * window.JSContext.threeDResultData(result, "") with result = {"TransCode":1,"TransMsg","Data",
 * "KeyInfo"} as above. {@link #threeDSecureResult(String)} gives the same string to a test.</li>
 * </ul>
 * Merchant Data (ReqEncGetToken.Data), this stand-in's own layout, plain JSON:
 * <pre>
 * {"MerchantTradeNo":"T001","TotalAmount":1000,"PaymentUIType":2,
 *  "PaymentTypes":["CreditCard","CreditInstallment","FlexibleInstallment","BuyerInstallment",
 *                  "UnionPay","ATM","CVS","Barcode"],
 *  "UserID":"user1","Installments":[3,6,12],"Redeem":"0","CardholderEName":"",
 *  "PeriodType":"M","Frequency":1,"ExecTimes":12}
 * </pre>
 * GetTokenByTrade needs MerchantTradeNo and TotalAmount; GetTokenByUser needs UserID and defaults
 * PaymentUIType to 3 (stored cards). Other fields are optional (PaymentTypes defaults to
 * ["CreditCard"], Installments to [3,6,12]; PeriodType/Frequency/ExecTimes are for PaymentUIType 0).
 * The reply's Data is plain JSON {"RtnCode":1,"RtnMsg":"Success","Token":"..."}.
 * Cards: {@link #DECLINED} are declined, {@link #THREE_D} ask for 3-D Secure, any other valid
 * number is approved. RtnCode errors: see the ERR_ constants.
 */
public final class GatewayServer {
    public static final List<String> DECLINED = Arrays.asList("4000000000000002", "5111111111111118");
    public static final List<String> THREE_D = Arrays.asList("4000000000003220", "5111111111113220");

    static final int ERR_TOKEN = 10100001;    // unknown token / PayToken / trade
    static final int ERR_DATA = 10100002;     // invalid card data, bank or request
    static final int ERR_DECLINED = 10100003; // card declined
    static final int ERR_PAID = 10100004;     // payment already created for this PayToken
    static final int ERR_NOT_FOUND = 10100005; // unknown BIN or stored card

    /** PaymentTypeList field names of ResGetUIInfo. */
    static final String[] PAYMENT_TYPES = {"CreditCard", "ATM", "CVS", "Barcode", "ApplePay", "GooglePay",
            "SamsungPay", "OPay", "CreditInstallment", "UnionPay", "FlexibleInstallment", "BuyerInstallment"};
    /** Code, Name, EnName, offers ATM, offers installments. */
    static final String[][] BANKS = {
            {"004", "\u81fa\u7063\u9280\u884c", "Bank of Taiwan", "1", "0"},
            {"012", "\u53f0\u5317\u5bcc\u90a6\u9280\u884c", "Taipei Fubon Bank", "1", "1"},
            {"013", "\u570b\u6cf0\u4e16\u83ef\u9280\u884c", "Cathay United Bank", "0", "1"},
            {"822", "\u4e2d\u570b\u4fe1\u8a17\u5546\u696d\u9280\u884c", "CTBC Bank", "1", "1"}};
    /** BIN, bank code, IsDebit. */
    static final String[][] BINS = {
            {"400000", "822", "0"}, {"411111", "013", "0"}, {"422222", "004", "1"}, {"511111", "012", "0"},
            {"355555", "013", "0"}, {"377777", "822", "0"}, {"622222", "012", "0"}};

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Gson HTML_SAFE_GSON = new Gson();

    private final HttpServer server;
    private final KeyPair serverKeys;
    private final Map<String, PublicKey> clientKeys = new HashMap<>();
    private final Map<String, String> keyIdByDevice = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final Map<String, Pay> pays = new HashMap<>();
    private final Map<String, Pay> trades = new HashMap<>();
    private final Map<String, Card> cards = new HashMap<>();
    private int serial;
    private String spoilPath;
    private int spoilStatus;

    private static final class Order {
        String token, merchantId, tradeNo, userId, redeem, holder, periodType;
        int amount, uiType, frequency, execTimes;
        List<String> types = new ArrayList<>();
        List<Integer> installments = new ArrayList<>();
        Map<String, String> methodTokens = new HashMap<>();
    }

    private static final class Card {
        String payToken, userId, number, mm, yy, cvv, holder;
    }

    private static final class Pay {
        final Order order;
        final String method; // CreditCard, ATM, CVS, Barcode, UnionPay
        Card card;
        int stage;
        String bankCode, tradeNo, threeDResult;
        PublicKey clientKey;
        JsonObject result;
        boolean threeDPending;

        Pay(Order order, String method) {
            this.order = order;
            this.method = method;
        }
    }

    private GatewayServer(int port) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        serverKeys = generator.generateKeyPair();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server on the loopback address; port 0 picks a free port. */
    public static GatewayServer start(int port) throws Exception {
        GatewayServer gateway = new GatewayServer(port);
        gateway.server.start();
        return gateway;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * For tests: the next reply to this path is sent with this HTTP status (e.g. 9xx) and a
     * Signature that does not match its body.
     */
    public synchronized void spoilNextReply(String path, int httpStatus) {
        spoilPath = path;
        spoilStatus = httpStatus;
    }

    public static void main(String[] args) throws Exception {
        GatewayServer gateway = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(gateway.getUrl());
    }

    /**
     * The result string the 3-D Secure page of this trade (CreatePayment's RqID) hands to
     * JSContext.threeDResultData; completes the payment on first use. Null for an unknown trade.
     */
    public synchronized String threeDSecureResult(String tradeNo) throws Exception {
        Pay pay = trades.get(tradeNo);
        if (pay == null || !pay.threeDPending && pay.threeDResult == null) return null;
        if (pay.threeDResult == null) {
            pay.threeDPending = false;
            pay.result.remove("ThreeDInfo");
            pay.result.add("CardInfo", cardResult(pay, 5));
            approve(pay);
            String key = GatewayCrypto.randomString(32), iv = GatewayCrypto.randomString(16);
            JsonObject out = envelope(1, "Success",
                    GatewayCrypto.aesEncrypt(URLEncoder.encode(GSON.toJson(pay.result), "UTF-8"), key, iv));
            out.addProperty("KeyInfo", keyInfo(pay.clientKey, key, iv));
            pay.threeDResult = GSON.toJson(out);
        }
        return pay.threeDResult;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/app/")) {
                page(ex, path, query(ex.getRequestURI().getRawQuery()));
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            JsonObject req = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            switch (path) {
                case "/Merchant/GetTokenByTrade":
                case "/Merchant/GetTokenByUser":
                    respond(ex, 200, GSON.toJson(getToken(req, path.endsWith("User"))), null);
                    break;
                case "/Gateway/ExchangeKey":
                    exchangeKey(ex, req);
                    break;
                case "/Payment/GetCardKind":
                    respond(ex, 200, GSON.toJson(getCardKind(str(req, "BINCode"))), null);
                    break;
                default:
                    encrypted(ex, path, body, req);
            }
        } catch (Exception e) {
            respond(ex, 400, GSON.toJson(envelope(2, String.valueOf(e), null)), null);
        }
    }

    private void exchangeKey(HttpExchange ex, JsonObject req) throws Exception {
        PublicKey clientKey;
        try {
            clientKey = GatewayCrypto.publicKey(str(req, "PublicKey"));
        } catch (Exception e) {
            respond(ex, 200, GSON.toJson(envelope(2, "Invalid public key", null)), null);
            return;
        }
        String keyId = "K" + (++serial) + GatewayCrypto.randomDigits(6);
        clientKeys.put(keyId, clientKey);
        keyIdByDevice.put(String.valueOf(ex.getRequestHeaders().getFirst("UUID")), keyId);
        JsonObject out = rtn(1, "Success");
        out.addProperty("ServerPublicKey", Base64.getEncoder().encodeToString(serverKeys.getPublic().getEncoded()));
        out.addProperty("KeyID", keyId);
        respondEncrypted(ex, out, clientKey, GatewayCrypto.randomString(32), GatewayCrypto.randomString(16));
    }

    private void encrypted(HttpExchange ex, String path, byte[] body, JsonObject req) throws Exception {
        Headers headers = ex.getRequestHeaders();
        String keyId = headers.getFirst("KeyID");
        PublicKey clientKey = clientKeys.get(keyId != null && clientKeys.containsKey(keyId)
                ? keyId : keyIdByDevice.get(headers.getFirst("UUID")));
        if (clientKey == null || !GatewayCrypto.verify(clientKey, body, headers.getFirst("Signature"))) {
            respond(ex, 200, GSON.toJson(envelope(123, "Signature verification failed", null)), null);
            return;
        }
        JsonObject keyInfo, in;
        try {
            keyInfo = JsonParser.parseString(new String(GatewayCrypto.rsaDecrypt(serverKeys.getPrivate(),
                    headers.getFirst("KeyInfo")), StandardCharsets.UTF_8)).getAsJsonObject();
            in = JsonParser.parseString(GatewayCrypto.aesDecrypt(str(req, "EncData"), str(keyInfo, "key"),
                    str(keyInfo, "iv"))).getAsJsonObject();
        } catch (Exception e) {
            respond(ex, 200, GSON.toJson(envelope(2, "Cannot decrypt request", null)), null);
            return;
        }
        JsonObject out;
        switch (path) {
            case "/Gateway/GetAppItemListXML":
                out = rtn(1, "Success");
                out.addProperty("XmlItemList", ITEM_LIST_XML);
                break;
            case "/Gateway/GetUIInfo":
                out = uiInfo(orders.get(str(in, "PayToken")));
                break;
            case "/Gateway/GetPayToken":
                out = payToken(in, clientKey);
                break;
            case "/Gateway/BindPaymentInfo":
                out = bindPaymentInfo(in);
                break;
            case "/Gateway/CreatePayment":
                out = createPayment(pays.get(str(in, "PayToken")), clientKey);
                break;
            case "/Payment/DeleteBindCard":
                out = cards.remove(str(in, "ContractID")) != null ? rtn(1, "Success") : rtn(ERR_NOT_FOUND, "Card not found");
                break;
            case "/Payment/EditBindCard":
                out = editBindCard(in.getAsJsonObject("CardInfo"));
                break;
            default:
                respond(ex, 404, GSON.toJson(envelope(2, "Unknown path " + path, null)), null);
                return;
        }
        respondEncrypted(ex, out, clientKey, str(keyInfo, "key"), str(keyInfo, "iv"));
    }

    private JsonObject getToken(JsonObject req, boolean byUser) {
        JsonObject data;
        try {
            data = JsonParser.parseString(str(req, "Data")).getAsJsonObject();
        } catch (Exception e) {
            return envelope(2, "Data is not JSON", null);
        }
        Order order = new Order();
        order.merchantId = str(req, "MerchantID");
        order.tradeNo = str(data, "MerchantTradeNo");
        order.amount = num(data, "TotalAmount");
        order.userId = str(data, "UserID");
        order.uiType = data.has("PaymentUIType") ? num(data, "PaymentUIType") : byUser ? 3 : 2;
        if (order.merchantId == null || (byUser ? order.userId == null : order.tradeNo == null || order.amount <= 0)) {
            return envelope(2, byUser ? "MerchantID and UserID are required"
                    : "MerchantID, MerchantTradeNo and TotalAmount are required", null);
        }
        if (data.has("PaymentTypes")) {
            for (JsonElement type : data.getAsJsonArray("PaymentTypes")) order.types.add(type.getAsString());
        } else {
            order.types.add("CreditCard");
        }
        if (data.has("Installments")) {
            for (JsonElement n : data.getAsJsonArray("Installments")) order.installments.add(n.getAsInt());
        } else {
            order.installments.addAll(Arrays.asList(3, 6, 12));
        }
        order.redeem = data.has("Redeem") ? str(data, "Redeem") : "0";
        order.holder = data.has("CardholderEName") ? str(data, "CardholderEName") : "";
        order.periodType = data.has("PeriodType") ? str(data, "PeriodType") : "M";
        order.frequency = data.has("Frequency") ? num(data, "Frequency") : 1;
        order.execTimes = data.has("ExecTimes") ? num(data, "ExecTimes") : 12;
        order.token = newToken();
        orders.put(order.token, order);
        for (String method : new String[]{"ATM", "CVS", "Barcode", "UnionPay"}) {
            if (order.types.contains(method)) {
                String token = newToken();
                order.methodTokens.put(method, token);
                pays.put(token, new Pay(order, method));
            }
        }
        JsonObject out = rtn(1, "Success");
        out.addProperty("Token", order.token);
        return envelope(1, "Success", GSON.toJson(out));
    }

    private JsonObject getCardKind(String bin) {
        for (String[] row : BINS) {
            if (bin != null && bin.startsWith(row[0])) {
                String[] bank = bank(row[1]);
                JsonObject info = new JsonObject();
                info.addProperty("BINCode", row[0]);
                info.addProperty("IssuingBank", bank[1]);
                info.addProperty("BankCode", bank[0]);
                info.addProperty("EnName", bank[2]);
                info.addProperty("IsDebit", Integer.parseInt(row[2]));
                JsonObject out = rtn(1, "Success");
                out.add("BINCodeInfo", info);
                return out;
            }
        }
        return rtn(ERR_NOT_FOUND, "BIN not found");
    }

    private JsonObject uiInfo(Order order) {
        if (order == null) return rtn(ERR_TOKEN, "Token not found");
        JsonObject out = rtn(1, "Success");
        out.addProperty("PaymentUIType", order.uiType);
        JsonObject types = new JsonObject();
        for (String type : PAYMENT_TYPES) types.addProperty(type, order.types.contains(type) ? 1 : 0);
        out.add("PaymentTypeList", types);
        JsonArray cardList = new JsonArray();
        for (Card card : cards.values()) {
            if (order.userId != null && order.userId.equals(card.userId)) {
                JsonObject item = cardItem(card);
                if (order.uiType != 3) {
                    String token = newToken();
                    Pay pay = new Pay(order, "CreditCard");
                    pay.card = card;
                    pays.put(token, pay);
                    item.addProperty("PayToken", token);
                }
                cardList.add(item);
            }
        }
        out.add("CardList", cardList);
        boolean once = order.types.contains("CreditCard");
        boolean installment = order.types.contains("CreditInstallment") || order.types.contains("FlexibleInstallment");
        JsonObject cardType = new JsonObject();
        int vmj = (once ? 1 : 0) + (installment ? 2 : 0);
        cardType.addProperty("VMJ", vmj);
        cardType.addProperty("AMEX", vmj);
        cardType.addProperty("UnionPay", order.types.contains("UnionPay") ? 1 : 0);
        cardType.addProperty("ForeignCard", once ? 1 : 0);
        out.add("MerchantCardType", cardType);
        out.add("CreditInstallmentInfoList", installments(order, "CreditInstallment"));
        out.add("FlexibleInstallmentInfoList", installments(order, "FlexibleInstallment"));
        JsonArray buyerBanks = new JsonArray();
        for (String[] bank : BANKS) {
            if (order.types.contains("BuyerInstallment") && "1".equals(bank[4])) {
                JsonObject code = new JsonObject();
                code.addProperty("Code", bank[0]);
                buyerBanks.add(code);
            }
        }
        out.add("BuyerInstallmentBankList", buyerBanks);
        JsonObject period = new JsonObject();
        period.addProperty("PeriodType", order.periodType);
        period.addProperty("Frequency", order.frequency);
        period.addProperty("ExecTimes", order.execTimes);
        out.add("CardPeriodInfo", period);
        if (order.types.contains("ATM")) {
            JsonObject atm = new JsonObject();
            atm.addProperty("PayToken", order.methodTokens.get("ATM"));
            atm.add("BankList", banks(3));
            out.add("ATMInfo", atm);
        }
        if (order.types.contains("CVS")) {
            JsonObject cvs = new JsonObject();
            cvs.addProperty("PayToken", order.methodTokens.get("CVS"));
            cvs.addProperty("ExpireDate", 7);
            cvs.addProperty("CVSCode", "CVS");
            cvs.addProperty("StoreExpireDate", 7 * 24 * 60);
            out.add("CVSInfo", cvs);
        }
        if (order.types.contains("Barcode")) {
            JsonObject barcode = new JsonObject();
            barcode.addProperty("PayToken", order.methodTokens.get("Barcode"));
            barcode.addProperty("ExpireDate", 7);
            out.add("BarcodeInfo", barcode);
        }
        if (order.types.contains("UnionPay")) {
            JsonObject unionPay = new JsonObject();
            unionPay.addProperty("PayToken", order.methodTokens.get("UnionPay"));
            unionPay.addProperty("UnionPayURL", getUrl() + "/app/unionpay?PayToken=" + order.methodTokens.get("UnionPay"));
            out.add("UnionPayInfo", unionPay);
        }
        out.addProperty("TotalAmount", order.amount);
        out.addProperty("RememberCard", order.userId != null ? 1 : 0);
        out.addProperty("Redeem", order.redeem);
        out.addProperty("CardholderEName", order.holder);
        return out;
    }

    private JsonObject payToken(JsonObject in, PublicKey clientKey) {
        Order order = orders.get(str(in, "PayToken"));
        JsonObject info = in.getAsJsonObject("CardInfo");
        if (order == null) return rtn(ERR_TOKEN, "Token not found");
        if (info == null) return rtn(ERR_DATA, "CardInfo is required");
        Card card;
        if (str(info, "CardNumber") == null && str(info, "PayToken") != null) {
            card = cards.get(str(info, "PayToken"));
            if (card == null || !card.userId.equals(order.userId)) return rtn(ERR_NOT_FOUND, "Card not found");
        } else {
            card = new Card();
            card.number = str(info, "CardNumber");
            card.mm = str(info, "CardValidMM");
            card.yy = str(info, "CardValidYY");
            card.cvv = str(info, "CardCVV2");
            card.holder = str(info, "CardholderEName");
            if (card.number == null || !card.number.matches("[0-9]{13,19}") || !validDate(card.mm, card.yy)
                    || card.cvv == null || !card.cvv.matches("[0-9]{3,4}")) {
                return rtn(ERR_DATA, "Card data invalid");
            }
            if (num(info, "BindingCard") == 1) {
                if (order.userId == null) return rtn(ERR_DATA, "No user to bind the card to");
                card.userId = order.userId;
                card.payToken = newToken();
                cards.put(card.payToken, card);
            }
        }
        Pay pay = new Pay(order, "CreditCard");
        pay.card = card;
        // The client puts the installment count in IsStoreCard and the flexible one in BindType.
        pay.stage = Math.max(num(in, "IsStoreCard"), num(in, "BindType"));
        pay.clientKey = clientKey;
        String token = newToken();
        pays.put(token, pay);
        JsonObject out = rtn(1, "Success");
        out.addProperty("PayToken", token);
        return out;
    }

    /**
     * ATM: PayToken of the ATM, ContractID = chosen bank. Stored card: PayToken = order token,
     * CardInfoID = the card's PayToken, installment count in FlowFlag (flexible one in BindType).
     */
    private JsonObject bindPaymentInfo(JsonObject in) {
        String token = str(in, "PayToken");
        Pay pay = pays.get(token);
        if (pay == null && orders.containsKey(token)) {
            pay = new Pay(orders.get(token), "CreditCard");
            pays.put(token, pay);
        }
        if (pay == null) return rtn(ERR_TOKEN, "Token not found");
        if (pay.result != null) return rtn(ERR_PAID, "Payment already created");
        if ("ATM".equals(pay.method)) {
            String[] bank = bank(str(in, "ContractID"));
            if (bank == null || !"1".equals(bank[3])) return rtn(ERR_DATA, "Bank not offered");
            pay.bankCode = bank[0];
        } else if ("CreditCard".equals(pay.method) && pay.card != null) {
            if (!pay.card.cvv.equals(str(in, "CardInfoID"))) return rtn(ERR_DATA, "Card data invalid");
            pay.stage = Math.max(num(in, "CardInfoReferType"), num(in, "BindType"));
        } else if ("CreditCard".equals(pay.method)) {
            Card card = cards.get(str(in, "CardInfoID"));
            if (card == null || !card.userId.equals(pay.order.userId)) return rtn(ERR_NOT_FOUND, "Card not found");
            pay.card = card;
            pay.stage = Math.max(num(in, "FlowFlag"), num(in, "BindType"));
        } else {
            return rtn(ERR_DATA, "Nothing to bind for " + pay.method);
        }
        return rtn(1, "Success");
    }

    private JsonObject createPayment(Pay pay, PublicKey clientKey) {
        if (pay == null) return rtn(ERR_TOKEN, "PayToken not found");
        if (pay.result != null) return rtn(ERR_PAID, "Payment already created");
        if ("CreditCard".equals(pay.method) && pay.card == null) return rtn(ERR_DATA, "No card for this payment");
        if ("ATM".equals(pay.method) && pay.bankCode == null) return rtn(ERR_DATA, "No bank chosen");
        Order order = pay.order;
        pay.clientKey = clientKey;
        pay.tradeNo = new SimpleDateFormat("yyMMddHHmmss").format(new Date()) + String.format("%04d", ++serial % 10000);
        trades.put(pay.tradeNo, pay);
        JsonObject out = rtn(1, "Success");
        out.addProperty("PlatformID", "");
        out.addProperty("MerchantID", order.merchantId);
        out.addProperty("RqID", pay.tradeNo);
        out.addProperty("CustomField", "");
        out.addProperty("IsBuyerInstallment", 0);
        out.add("CoBrandingInfo", new JsonArray());
        JsonObject info = new JsonObject();
        info.addProperty("MerchantTradeNo", order.tradeNo);
        info.addProperty("TradeNo", pay.tradeNo);
        info.addProperty("TradeDate", date(0, "yyyy/MM/dd HH:mm:ss"));
        info.addProperty("TradeAmt", order.amount);
        info.addProperty("PaymentType", pay.method);
        info.addProperty("ChargeFee", 0);
        info.addProperty("ProcessFee", 0);
        info.addProperty("TradeStatus", "0");
        out.add("OrderInfo", info);
        pay.result = out;
        if ("CreditCard".equals(pay.method)) {
            if (DECLINED.contains(pay.card.number)) {
                out.addProperty("RtnCode", ERR_DECLINED);
                out.addProperty("RtnMsg", "Card declined");
            } else if (THREE_D.contains(pay.card.number)) {
                JsonObject threeD = new JsonObject();
                threeD.addProperty("ThreeDURL", getUrl() + "/app/app_redirect?TradeNo=" + pay.tradeNo);
                out.add("ThreeDInfo", threeD);
                pay.threeDPending = true;
            } else {
                out.add("CardInfo", cardResult(pay, 0));
                approve(pay);
            }
        } else if ("ATM".equals(pay.method)) {
            JsonObject atm = new JsonObject();
            atm.addProperty("BankCode", pay.bankCode);
            atm.addProperty("vAccount", "9" + pay.tradeNo.substring(2));
            atm.addProperty("ExpireDate", date(3, "yyyy/MM/dd"));
            out.add("ATMInfo", atm);
        } else if ("CVS".equals(pay.method)) {
            JsonObject cvs = new JsonObject();
            cvs.addProperty("PaymentNo", "CVS" + pay.tradeNo.substring(4));
            cvs.addProperty("ExpireDate", date(7, "yyyy/MM/dd HH:mm:ss"));
            cvs.addProperty("PaymentURL", getUrl() + "/app/cvs?TradeNo=" + pay.tradeNo);
            out.add("CVSInfo", cvs);
        } else if ("Barcode".equals(pay.method)) {
            JsonObject barcode = new JsonObject();
            barcode.addProperty("ExpireDate", date(7, "yyyy/MM/dd HH:mm:ss"));
            barcode.addProperty("Barcode1", date(7, "yyMMdd") + "628");
            barcode.addProperty("Barcode2", pay.tradeNo);
            barcode.addProperty("Barcode3", date(0, "MMdd") + "00" + String.format("%09d", order.amount));
            out.add("BarcodeInfo", barcode);
        } else {
            JsonObject unionPay = new JsonObject();
            unionPay.addProperty("PayToken", order.methodTokens.get("UnionPay"));
            unionPay.addProperty("UnionPayURL", getUrl() + "/app/unionpay?TradeNo=" + pay.tradeNo);
            out.add("UnionPayInfo", unionPay);
            pay.threeDPending = true;
            pay.card = new Card();
            pay.card.number = "6222222222222222";
        }
        return out;
    }

    private JsonObject editBindCard(JsonObject info) {
        Card card = info == null ? null : cards.get(str(info, "PayToken"));
        if (card == null) return rtn(ERR_NOT_FOUND, "Card not found");
        if (!validDate(str(info, "CardValidMM"), str(info, "CardValidYY"))) return rtn(ERR_DATA, "Card data invalid");
        card.mm = str(info, "CardValidMM");
        card.yy = str(info, "CardValidYY");
        if (str(info, "CardCVV2") != null) card.cvv = str(info, "CardCVV2");
        if (str(info, "CardholderEName") != null) card.holder = str(info, "CardholderEName");
        JsonObject out = rtn(1, "Success");
        out.addProperty("PayToken", card.payToken);
        return out;
    }

    private void page(HttpExchange ex, String path, Map<String, String> query) throws Exception {
        String tradeNo = query.containsKey("TradeNo") ? query.get("TradeNo") : query.get("Rq");
        Pay pay = tradeNo != null ? trades.get(tradeNo) : pays.get(query.get("PayToken"));
        String html;
        if ("/app/app_redirect".equals(path)) {
            String result = threeDSecureResult(tradeNo);
            html = result == null ? "<p>Unknown 3-D Secure transaction</p>"
                    : "<p>3-D Secure verified</p><script>var result = " + HTML_SAFE_GSON.toJson(result)
                    + ";if (window.JSContext) window.JSContext.threeDResultData(result, \"\");</script>";
        } else if (pay == null) {
            html = "<p>Unknown transaction</p>";
        } else {
            html = "<p>" + pay.method + " " + (pay.tradeNo != null ? pay.tradeNo : "") + " " + pay.order.amount + "</p>";
        }
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        byte[] bytes = ("<!DOCTYPE html><html><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(html.startsWith("<p>Unknown") ? 404 : 200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private void respondEncrypted(HttpExchange ex, JsonObject out, PublicKey clientKey, String key, String iv) throws Exception {
        String data = GatewayCrypto.aesEncrypt(URLEncoder.encode(GSON.toJson(out), "UTF-8"), key, iv);
        respond(ex, 200, GSON.toJson(envelope(1, "Success", data)), keyInfo(clientKey, key, iv));
    }

    private void respond(HttpExchange ex, int status, String body, String keyInfo) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        Headers headers = ex.getResponseHeaders();
        headers.set("Content-Type", "application/json; charset=utf-8");
        if (keyInfo != null) headers.set("KeyInfo", keyInfo);
        byte[] signed = bytes;
        if (ex.getRequestURI().getPath().equals(spoilPath)) {
            spoilPath = null;
            status = spoilStatus;
            signed = Arrays.copyOf(bytes, bytes.length + 1);
        }
        try {
            headers.set("Signature", GatewayCrypto.sign(serverKeys.getPrivate(), signed));
        } catch (Exception e) {
            throw new IOException(e);
        }
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private String keyInfo(PublicKey clientKey, String key, String iv) throws Exception {
        JsonObject keyInfo = new JsonObject();
        keyInfo.addProperty("key", key);
        keyInfo.addProperty("iv", iv);
        return GatewayCrypto.rsaEncrypt(clientKey, GSON.toJson(keyInfo).getBytes(StandardCharsets.UTF_8));
    }

    private void approve(Pay pay) {
        JsonObject info = pay.result.getAsJsonObject("OrderInfo");
        info.addProperty("PaymentDate", date(0, "yyyy/MM/dd HH:mm:ss"));
        info.addProperty("TradeStatus", "1");
    }

    private JsonObject cardResult(Pay pay, int eci) {
        int amount = pay.order.amount;
        JsonObject card = new JsonObject();
        card.addProperty("AuthCode", GatewayCrypto.randomDigits(6));
        card.addProperty("Gwsr", GatewayCrypto.randomDigits(8));
        card.addProperty("ProcessDate", date(0, "yyyy/MM/dd HH:mm:ss"));
        card.addProperty("Stage", pay.stage);
        card.addProperty("Staed", pay.stage > 1 ? amount / pay.stage : 0);
        card.addProperty("Stast", pay.stage > 1 ? amount - amount / pay.stage * (pay.stage - 1) : 0);
        card.addProperty("Amount", amount);
        card.addProperty("Eci", eci);
        card.addProperty("Card6No", pay.card.number.substring(0, 6));
        card.addProperty("Card4No", pay.card.number.substring(pay.card.number.length() - 4));
        for (String red : new String[]{"RedDan", "RedDeAmt", "RedOkAmt", "RedYet"}) card.addProperty(red, 0);
        if (pay.order.uiType == 0) {
            card.addProperty("PeriodType", pay.order.periodType);
            card.addProperty("Frequency", pay.order.frequency);
            card.addProperty("ExecTimes", pay.order.execTimes);
            card.addProperty("PeriodAmount", amount);
            card.addProperty("TotalSuccessTimes", 1);
            card.addProperty("TotalSuccessAmount", amount);
        }
        return card;
    }

    private JsonObject cardItem(Card card) {
        String[] bank = null;
        String debit = "0";
        for (String[] row : BINS) {
            if (card.number.startsWith(row[0])) {
                bank = bank(row[1]);
                debit = row[2];
            }
        }
        JsonObject item = new JsonObject();
        item.addProperty("PayToken", card.payToken);
        item.addProperty("Card6No", card.number.substring(0, 6));
        item.addProperty("Card4No", card.number.substring(card.number.length() - 4));
        item.addProperty("IsValid", validDate(card.mm, card.yy) ? 1 : 0);
        item.addProperty("BankName", bank != null ? bank[1] : "");
        item.addProperty("Code", bank != null ? bank[0] : "");
        item.addProperty("CardValidMM", card.mm);
        item.addProperty("CardValidYY", card.yy);
        item.addProperty("CardType", card.number.startsWith("4") ? "visa" : card.number.startsWith("5") ? "master"
                : card.number.startsWith("35") ? "jcb" : card.number.startsWith("3") ? "amex" : "unionpay");
        item.addProperty("IsDebit", Integer.parseInt(debit));
        item.addProperty("CardholderEName", card.holder);
        return item;
    }

    private JsonArray installments(Order order, String type) {
        JsonArray list = new JsonArray();
        for (int number : order.types.contains(type) ? order.installments : new ArrayList<Integer>()) {
            JsonObject item = new JsonObject();
            item.addProperty("Number", number);
            item.add("BankList", banks(4));
            list.add(item);
        }
        return list;
    }

    /** Banks whose flag column (3 ATM, 4 installments) is "1". */
    private static JsonArray banks(int column) {
        JsonArray list = new JsonArray();
        for (String[] bank : BANKS) {
            if ("1".equals(bank[column])) {
                JsonObject item = new JsonObject();
                item.addProperty("Code", bank[0]);
                item.addProperty("Name", bank[1]);
                item.addProperty("EnName", bank[2]);
                list.add(item);
            }
        }
        return list;
    }

    private static String[] bank(String code) {
        for (String[] bank : BANKS) if (bank[0].equals(code)) return bank;
        return null;
    }

    /** Month 01-12 and a two-digit year, not before the current month. */
    private static boolean validDate(String mm, String yy) {
        if (mm == null || yy == null || !mm.matches("0[1-9]|1[0-2]") || !yy.matches("[0-9]{2}")) return false;
        Calendar now = Calendar.getInstance();
        int expiry = (2000 + Integer.parseInt(yy)) * 12 + Integer.parseInt(mm);
        return expiry >= now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1;
    }

    private String newToken() {
        return "TK" + (++serial) + GatewayCrypto.randomString(12);
    }

    private static String date(int daysAhead, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, daysAhead);
        return new SimpleDateFormat(pattern).format(calendar.getTime());
    }

    private static JsonObject rtn(int code, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("RtnCode", code);
        out.addProperty("RtnMsg", msg);
        return out;
    }

    private static JsonObject envelope(int transCode, String transMsg, String data) {
        JsonObject out = new JsonObject();
        out.addProperty("TransCode", transCode);
        out.addProperty("TransMsg", transMsg);
        out.addProperty("Data", data);
        return out;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int num(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> map = new HashMap<>();
        if (rawQuery == null) return map;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    /** Item list (GetAppItemListXML): the texts the SDK screens show, zh-TW and en. */
    static final String ITEM_LIST_XML = "<confs>"
            + "<configuration xml:lang=\"zh-TW\">"
            + "<text id=\"TextAtmPaymentConfirmNote\">\u8acb\u65bc\u7e73\u8cbb\u671f\u9650\u5167\u81f3 ATM \u8f49\u5e33\u7e73\u8cbb\u3002</text>"
            + "<text id=\"TextAtmPaymentResultNote\">\u8acb\u65bc\u7e73\u8cbb\u671f\u9650\u5167\u5b8c\u6210\u8f49\u5e33\uff0c\u903e\u671f\u5f8c\u865b\u64ec\u5e33\u865f\u5373\u5931\u6548\u3002</text>"
            + "<text id=\"TextCvsCodePaymentConfirmNote\">\u8acb\u65bc %s \u5929\u5167\u81f3\u8d85\u5546\u7e73\u8cbb\u3002</text>"
            + "<text id=\"TextCvsCodePaymentResultNote\">\u8acb\u65bc %s \u5929\u5167\u6301\u7e73\u8cbb\u4ee3\u78bc\u81f3\u8d85\u5546\u7e73\u8cbb\u3002</text>"
            + "<text id=\"TextCvsBarcodePaymentConfirmNote\">\u8acb\u65bc %s \u5929\u5167\u6301\u689d\u78bc\u81f3\u8d85\u5546\u7e73\u8cbb\u3002</text>"
            + "<text id=\"TextCvsBarcodePaymentResultNote\">\u8acb\u65bc %s \u5929\u5167\u51fa\u793a\u689d\u78bc\u81f3\u8d85\u5546\u6ac3\u6aaf\u7e73\u8cbb\u3002</text>"
            + "<text id=\"TextCreditCardInstallmentBankAlertBody\">\u5206\u671f\u4ed8\u6b3e\u50c5\u9650\u4ee5\u4e0b\u9280\u884c\u7684\u4fe1\u7528\u5361\uff1a%s</text>"
            + "<regex id=\"Regex002\">^[A-Za-z .,'-]*$</regex>"
            + "</configuration>"
            + "<configuration xml:lang=\"en\">"
            + "<text id=\"TextAtmPaymentConfirmNote\">Please transfer the amount at an ATM before the payment deadline.</text>"
            + "<text id=\"TextAtmPaymentResultNote\">Please finish the transfer before the deadline; the virtual account then expires.</text>"
            + "<text id=\"TextCvsCodePaymentConfirmNote\">Please pay at a convenience store within %s days.</text>"
            + "<text id=\"TextCvsCodePaymentResultNote\">Please pay with this payment code at a convenience store within %s days.</text>"
            + "<text id=\"TextCvsBarcodePaymentConfirmNote\">Please pay with the barcodes at a convenience store within %d days.</text>"
            + "<text id=\"TextCvsBarcodePaymentResultNote\">Please show the barcodes at a convenience store counter within %d days.</text>"
            + "<text id=\"TextCreditCardInstallmentBankAlertBody\">Installments are offered only for cards of: %s</text>"
            + "<regex id=\"Regex002\">^[A-Za-z .,'-]*$</regex>"
            + "</configuration>"
            + "</confs>";
}
