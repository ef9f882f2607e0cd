package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

public class CardResultInfo { //回傳相關資訊
    public String AuthCode; //授權碼
    public String Gwsr; //收單行交易單號
    public String ProcessDate; //付款時間
    public int Stage; //分期期數
    /**
     * Stast and Staed carry no comment in the code; keep these names as they are.
     */
    public int Stast;
    public int Staed;
    public int Amount; //分期金額
    public int Eci; //回傳的來源電子商務指示符號
    public String Card6No; //卡號前六碼
    public String Card4No; //卡號後四碼
    /**
     * The four Red fields are ints, so none can hold fractional amounts.
     */
    public int RedDan; //紅利扣點金額
    public int RedDeAmt; //紅利扣點金額折抵刷卡金額
    public int RedOkAmt; //紅利剩餘可折抵刷卡金額
    public int RedYet; //扣除紅利剩餘可折抵刷卡金額
    public String PeriodType; //週期種類
    public int Frequency; //執行頻率
    public int ExecTimes; //已執行次數
    public int PeriodAmount; //每次帳單訂單金額
    public int TotalSuccessTimes; //累計授權成功次數
    public int TotalSuccessAmount; //累計授權成功金額
}
