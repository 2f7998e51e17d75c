/*
 * The item being bought; the price is in cents, as text.
 */
package brasaria.android.pay;

/**
 * All five fields are final and are set once, so changing the item means building a new object.
 * Nothing here checks the values: in the UC tests, a price of "six" or an empty order id fails
 * only at Pay, with code -4.
 */
public class Brasaria_ChargeInfo {
	private final String propId;
	private final String propName;
	private final String propCount;
	/**
	 * The cents are text, so "600" shows up in the UC order as order_amount 6.0.
	 */
	private final String combinePrice;
	private final String orderId;

	public Brasaria_ChargeInfo(String propId, String propName, String propCount, String combinePrice, String orderId) {
		this.propId = propId;
		this.propName = propName;
		this.propCount = propCount;
		this.combinePrice = combinePrice;
		this.orderId = orderId;
	}

	public String getPropId() {
		return propId;
	}

	public String getPropName() {
		return propName;
	}

	public String getPropCount() {
		return propCount;
	}

	public String getCombinePrice() {
		return combinePrice;
	}

	public String getOrderId() {
		return orderId;
	}
}
