package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

/**
 * Card authorization result.
 */
public class CardResultInfo {
    /** 授權碼 */
    public String AuthCode;
    /** 授權交易單號 */
    public String Gwsr;
    /** 處理時間 */
    public String ProcessDate;
    /** 分期期數 */
    public int Stage;
    /** 分期首期金額 */
    public int Stast;
    /** 分期每期金額 */
    public int Staed;
    /** 付款總金額 */
    public int Amount;
    /** ECI 值 */
    public int Eci;
    /** 授權卡號前 6 碼 */
    public String Card6No;
    /** 授權卡號後 4 碼 */
    public String Card4No;
    /** 是否為紅利交易。0=否；1=是。 */
    public int RedDan;
    /** 紅利扣抵後付款金額。(紅利同意折抵時為必填) */
    public int RedDeAmt;
    /** 紅利扣抵後剩餘可用點數。(紅利同意折抵時為必填) */
    public int RedOkAmt;
    /** 紅利扣抵後累積點數(紅利同意折抵時為必填) */
    public int RedYet;
}
