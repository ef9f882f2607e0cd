package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

/**
 * Frequency and ExecTimes are ints and default to 0 when unset.
 */
public class CardPeriodInfo { //信用卡定期定額
    public String PeriodType; //週期種類
    public int Frequency; //執行頻率
    public int ExecTimes; //執行次數
}
