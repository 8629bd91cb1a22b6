/*
 * Builds signed form parameter sets for an HTTP client. Each public builder takes caller strings,
 * adds a fresh 16-character nonce and a timestamp in seconds, and puts every value both into the
 * outgoing RequestParams and into a plain map. formatUrlMap turns that map into a signature: it
 * sorts the keys, joins the non-blank pairs as key=value with ampersands, appends the string from
 * MyJni.getString(), takes a lowercase MD5 hex digest, hashes that hex text with SHA-1 and
 * uppercases the result. The signature goes back into the params under "sign". The only ordering
 * rule is that each builder makes its nonce and timestamp once and reuses them for both copies.
 */
package com.velrerio.woqukaiche.http;

import com.loopj.android.http.RequestParams;
import com.velrerio.woqukaiche.MyJni;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.commons.lang.StringUtils;

/**
 * The class has only static members and no fields, so each result depends only on its arguments, a
 * fresh nonce, the clock and MyJni.getString(); builders can be called in any order.
 */
public class W_RequestParams {

	/**
	 * Signs tel, nonce_str and timestamp, which formatUrlMap sorts as nonce_str, tel, timestamp
	 * because "te" comes before "ti". Every builder below follows this same two-copy pattern.
	 */
	public static RequestParams sendCode(String tel) {
		// Drawn once and used for both p and maps. Calling getRandomString() a second time would
		// give a different 16-character value, and the signed nonce would then differ from the
		// sent one.
		String nonce_str = getRandomString();
		// Appending "" turns the long seconds value into decimal text, so 1234 becomes "1234".
		// Both copies share this exact string, so the signed timestamp and the sent timestamp
		// cannot drift apart across a second boundary.
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("tel", tel);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		// A HashMap keeps no insertion order, but that does not matter because formatUrlMap sorts
		// the entries by key before joining them. Each key here must match the key put into p
		// exactly, or the signature would cover different data than the request carries.
		Map<String, String> maps = new HashMap<String, String>();
		maps.put("tel", tel);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		// The two flags select URL encoding on and key lowercasing off, the same pair every
		// builder passes. If formatUrlMap throws inside its try block it returns null, and that
		// null is what gets stored as "sign".
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * Signs five keys, which sort as code, nonce_str, password, tel, timestamp. The password is
	 * put into both copies in plain form, so it takes part in the digest input.
	 */
	public static RequestParams register(String tel, String code, String password) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("tel", tel);
		p.put("code", code);
		p.put("password", password);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();
		maps.put("tel", tel);
		maps.put("password", password);
		maps.put("code", code);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * The sorted signing order is nonce_str, password, tel, timestamp. If the password is blank,
	 * it still goes into p but drops out of the signed string, because formatUrlMap skips blank
	 * values.
	 */
	public static RequestParams login(String tel, String password) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("tel", tel);
		p.put("password", password);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();
		maps.put("tel", tel);
		maps.put("password", password);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * Uses the key "phone" where the other phone-based builders use "tel". The signed order is
	 * code, nonce_str, password, phone, timestamp, since "pa" sorts before "ph".
	 */
	public static RequestParams forgetPass(String phone, String code, String password) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("phone", phone);
		p.put("code", code);
		p.put("password", password);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();
		maps.put("phone", phone);
		maps.put("code", code);
		maps.put("password", password);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * Signs code, nonce_str, tel and timestamp in that order. The verification code is just
	 * another value, so an empty code is left out of the signature while an empty field is still
	 * sent.
	 */
	public static RequestParams codeLogin(String tel, String code) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("tel", tel);
		p.put("code", code);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();
		maps.put("tel", tel);
		maps.put("code", code);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * The first builder keyed by user_id and token. Its keys sort as nonce_str, password,
	 * timestamp, token, user_id: "ti" sorts before "to", and "t" before "u".
	 */
	public static RequestParams forgetCommint(String user_id, String token, String password) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("password", password);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();
		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("password", password);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * Same four keys and same signing order as codeLogin: code, nonce_str, tel, timestamp. Only
	 * the caller decides which endpoint receives the result.
	 */
	public static RequestParams forGetPass(String tel, String code) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("tel", tel);
		p.put("code", code);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();
		maps.put("tel", tel);
		maps.put("code", code);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * Carries only the session pair and the two generated values. Signed order: nonce_str,
	 * timestamp, token, user_id.
	 */
	public static RequestParams myPerson(String user_id, String token) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();
		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * Same keys as myPerson, so for the same inputs, nonce and second the two builders would
	 * produce the same signature. In practice the nonce makes each signature distinct.
	 */
	public static RequestParams myInformaion(String user_id, String token) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();
		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * The two order keys sort between nonce_str and timestamp: order_id comes before order_kinds
	 * because 'i' precedes 'k'. Signed order: nonce_str, order_id, order_kinds, timestamp, token,
	 * user_id.
	 */
	public static RequestParams myCanOrder(String user_id, String token, String order_id, String order_kinds) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("order_id", order_id);
		p.put("order_kinds", order_kinds);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();
		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("order_id", order_id);
		maps.put("order_kinds", order_kinds);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * Here message_id sorts first, since 'm' precedes 'n'. Signed order: message_id, nonce_str,
	 * timestamp, token, user_id.
	 */
	public static RequestParams myMessageDetais(String user_id, String token, String message_id) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("message_id", message_id);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();
		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("message_id", message_id);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * contact_way sorts before content because after the shared "cont" prefix 'a' precedes 'e'. If
	 * contact_way is an empty string, it is sent but left out of the signed string.
	 */
	public static RequestParams myFeedBack(String user_id, String token, String content, String contact_way) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("content", content);
		p.put("contact_way", contact_way);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();
		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("content", content);
		maps.put("contact_way", contact_way);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * Takes no arguments and signs only nonce_str and timestamp, giving a string shaped like
	 * "nonce_str=...&timestamp=..." before the suffix is appended and the text is hashed.
	 */
	public static RequestParams mygenBack() {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();

		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * Signed order: nonce_str, store_id, timestamp, token, user_id. The key store_id comes before
	 * timestamp because 's' precedes 't'.
	 */
	public static RequestParams myHexiao(String user_id, String token, String store_id) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("store_id", store_id);

		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("store_id", store_id);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * washcoupon_number sorts last, after user_id, because 'w' follows 'u'. Signed order:
	 * nonce_str, timestamp, token, user_id, washcoupon_number.
	 */
	public static RequestParams kaishiHexiao(String user_id, String token, String washcoupon_number) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("washcoupon_number", washcoupon_number);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("washcoupon_number", washcoupon_number);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * Eight keys sort as nonce_str, star_num, store_id, timestamp, tips_id, token, user_id,
	 * washcoupon_id. star_num precedes store_id ('a' before 'o'), and timestamp precedes tips_id
	 * ('m' before 'p').
	 */
	public static RequestParams myAssess(String user_id, String token, String store_id, String washcoupon_id, String star_num, String tips_id) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("store_id", store_id);
		p.put("washcoupon_id", washcoupon_id);
		p.put("star_num", star_num);
		p.put("tips_id", tips_id);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("store_id", store_id);
		maps.put("washcoupon_id", washcoupon_id);
		maps.put("star_num", star_num);
		maps.put("tips_id", tips_id);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * Signed order: nonce_str, rescue_id, star_num, timestamp, token, user_id. The star count
	 * arrives as text, so a number must be converted to a string before this call.
	 */
	public static RequestParams resuceAssess(String user_id, String token, String rescue_id, String star_num) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("rescue_id", rescue_id);
		p.put("star_num", star_num);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("rescue_id", rescue_id);
		maps.put("star_num", star_num);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * The key requestKinds has a capital letter. Because keys are not lowercased, it is signed as
	 * written and sorts by its lowercase prefix "req", placing it between nonce_str and timestamp.
	 */
	public static RequestParams myYueList(String user_id, String token, String requestKinds) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("requestKinds", requestKinds);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("requestKinds", requestKinds);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * bankcard_id sorts first and withdraw_money last. user_id precedes user_paypass because 'i'
	 * precedes 'p', giving bankcard_id, nonce_str, timestamp, token, user_id, user_paypass,
	 * withdraw_money.
	 */
	public static RequestParams myYueTixian(String user_id, String token, String withdraw_money, String bankcard_id, String user_paypass) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("withdraw_money", withdraw_money);
		p.put("bankcard_id", bankcard_id);
		p.put("user_paypass", user_paypass);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("withdraw_money", withdraw_money);
		maps.put("bankcard_id", bankcard_id);
		maps.put("user_paypass", user_paypass);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * Signs user_id, token and order_id with the nonce and timestamp. Sorted: nonce_str, order_id,
	 * timestamp, token, user_id.
	 */
	public static RequestParams taocanA(String user_id, String token, String order_id) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("order_id", order_id);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("order_id", order_id);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * Same keys as myCanOrder. Putting order_kinds before order_id in the map changes nothing,
	 * because sorting still places order_id first.
	 */
	public static RequestParams OrderDetails(String user_id, String token, String order_kinds, String order_id) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("order_kinds", order_kinds);
		p.put("order_id", order_id);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("order_kinds", order_kinds);
		maps.put("order_id", order_id);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * Nineteen signed keys. They sort as business_card_img, car_card_img, car_img, car_kinds,
	 * car_number, company_name, handle_kinds, hangup_img, is_invoice, nonce_str, pay_money,
	 * timestamp, token, user_car_img, user_card_otherside, user_card_positive, user_id, user_name,
	 * user_tel. user_car_img comes before user_card_otherside because '_' (95) is below 'd' (100).
	 */
	public static RequestParams myEtcCommit(String user_id, String token, String car_kinds, String handle_kinds, String company_name, String user_name, String user_tel, String car_number, String car_card_img, String user_card_positive, String user_card_otherside,
			String car_img, String user_car_img, String hangup_img, String business_card_img, String pay_money, String is_invoice) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("car_kinds", car_kinds);
		p.put("handle_kinds", handle_kinds);
		p.put("company_name", company_name);
		p.put("user_name", user_name);
		p.put("user_tel", user_tel);
		p.put("car_number", car_number);
		p.put("car_card_img", car_card_img);
		p.put("user_card_positive", user_card_positive);
		p.put("user_card_otherside", user_card_otherside);
		p.put("car_img", car_img);
		p.put("user_car_img", user_car_img);
		p.put("hangup_img", hangup_img);
		p.put("business_card_img", business_card_img);
		p.put("pay_money", pay_money);
		p.put("is_invoice", is_invoice);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		// Any image or optional field passed as null, empty or whitespace is still put into p but
		// is omitted from the signed string. The signature therefore only covers the fields that
		// hold text.
		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("car_kinds", car_kinds);
		maps.put("handle_kinds", handle_kinds);
		maps.put("company_name", company_name);
		maps.put("user_name", user_name);
		maps.put("user_tel", user_tel);
		maps.put("car_number", car_number);
		maps.put("car_card_img", car_card_img);
		maps.put("user_card_positive", user_card_positive);
		maps.put("user_card_otherside", user_card_otherside);
		maps.put("car_img", car_img);
		maps.put("user_car_img", user_car_img);
		maps.put("hangup_img", hangup_img);
		maps.put("business_card_img", business_card_img);
		maps.put("pay_money", pay_money);
		maps.put("is_invoice", is_invoice);

		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * Only the session pair and generated values are signed, in the order nonce_str, timestamp,
	 * token, user_id.
	 */
	public static RequestParams myJiaYou(String user_id, String token) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);

		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * Signed order: nonce_str, order_money, setmeal_id, timestamp, token, user_id. order_money
	 * precedes setmeal_id because 'o' precedes 's'.
	 */
	public static RequestParams myJiaYouCoupon(String user_id, String token, String setmeal_id, String order_money) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("setmeal_id", setmeal_id);
		p.put("order_money", order_money);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("setmeal_id", setmeal_id);
		maps.put("order_money", order_money);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * Signs pay_id with the session pair. pay_id sorts after nonce_str and before timestamp.
	 */
	public static RequestParams myaliPay(String user_id, String token, String pay_id) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("pay_id", pay_id);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("pay_id", pay_id);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * etcorder_id sorts first because 'e' precedes 'n'. Signed order: etcorder_id, nonce_str,
	 * timestamp, token, user_id.
	 */
	public static RequestParams myaliEtcPay(String user_id, String token, String etcorder_id) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("etcorder_id", etcorder_id);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("etcorder_id", etcorder_id);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * Signed order: nonce_str, recharge_id, timestamp, token, user_id. recharge_id is placed by
	 * its leading 'r'.
	 */
	public static RequestParams yuepayEtcPay(String user_id, String token, String recharge_id) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("recharge_id", recharge_id);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("recharge_id", recharge_id);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * The order_ keys sort as order_money, order_monthmoney, order_oil_id, order_pay: "mone" beats
	 * "mont" because 'e' precedes 't'. coupon_id comes first overall and paystyle, setmeal_id,
	 * timestamp, token, user_id follow the order_ keys.
	 */
	public static RequestParams myJiaYouCommit(String user_id, String token, String setmeal_id, String order_monthmoney, String order_money, String order_pay, String coupon_id, String order_oil_id, String paystyle) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("setmeal_id", setmeal_id);
		p.put("order_monthmoney", order_monthmoney);
		p.put("order_money", order_money);
		p.put("order_pay", order_pay);
		p.put("coupon_id", coupon_id);
		p.put("order_oil_id", order_oil_id);
		p.put("paystyle", paystyle);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("setmeal_id", setmeal_id);
		maps.put("order_monthmoney", order_monthmoney);
		maps.put("order_money", order_money);
		maps.put("order_pay", order_pay);
		maps.put("coupon_id", coupon_id);
		maps.put("order_oil_id", order_oil_id);
		maps.put("paystyle", paystyle);

		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	// 余额付款
	public static RequestParams aYuePay(String user_id, String token, String pay_id, String user_paypass) {
		// Signs the payment password user_paypass together with pay_id. Sorted: nonce_str, pay_id,
		// timestamp, token, user_id, user_paypass.
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("pay_id", pay_id);
		p.put("user_paypass", user_paypass);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("pay_id", pay_id);
		maps.put("user_paypass", user_paypass);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	// 订单支付
	public static RequestParams orderPay(String user_id, String token, String order_id, String order_kinds, String paystyle, String user_paypass) {
		// Six caller values plus the two generated ones. Sorted: nonce_str, order_id, order_kinds,
		// paystyle, timestamp, token, user_id, user_paypass.
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("order_id", order_id);
		p.put("order_kinds", order_kinds);
		p.put("paystyle", paystyle);
		p.put("user_paypass", user_paypass);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("order_id", order_id);
		maps.put("order_kinds", order_kinds);
		maps.put("paystyle", paystyle);
		maps.put("user_paypass", user_paypass);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	// ETC支付
	public static RequestParams etcPay(String user_id, String token, String paystyle, String etcorder_id, String user_paypass) {
		// Signed order: etcorder_id, nonce_str, paystyle, timestamp, token, user_id, user_paypass.
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("paystyle", paystyle);
		p.put("etcorder_id", etcorder_id);
		p.put("user_paypass", user_paypass);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("paystyle", paystyle);
		maps.put("etcorder_id", etcorder_id);
		maps.put("user_paypass", user_paypass);
		// These puts reuse keys already in the map with the same values, so the HashMap still
		// holds one entry per key and each key appears once in the signed string.
		maps.put("paystyle", paystyle);
		maps.put("user_paypass", user_paypass);
		maps.put("user_paypass", user_paypass);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * Like etcPay but without user_paypass. Signed order: etcorder_id, nonce_str, paystyle,
	 * timestamp, token, user_id.
	 */
	public static RequestParams etcAliPay(String user_id, String token, String paystyle, String etcorder_id) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("paystyle", paystyle);
		p.put("etcorder_id", etcorder_id);

		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("paystyle", paystyle);
		maps.put("etcorder_id", etcorder_id);

		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * Signed order: nonce_str, paystyle, recharge_money, timestamp, token, user_id. The amount is
	 * text and is signed exactly as given, so "10" and "10.00" give different signatures.
	 */
	public static RequestParams yuePay(String user_id, String token, String paystyle, String recharge_money) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("paystyle", paystyle);
		p.put("recharge_money", recharge_money);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("paystyle", paystyle);
		maps.put("recharge_money", recharge_money);

		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	// 安全中心手机验证
	public static RequestParams SafeCenterPhone(String user_id, String token, String tel, String code) {
		// Signs the session pair with tel and code, in the order code, nonce_str, tel, timestamp,
		// token, user_id.
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("tel", tel);
		p.put("code", code);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("tel", tel);
		maps.put("code", code);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * Same keys and signing order as SafeCenterPhone. For a matching nonce and second the two
	 * signatures would be identical.
	 */
	public static RequestParams SafePayPassCode(String user_id, String token, String tel, String code) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("tel", tel);
		p.put("code", code);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("tel", tel);
		maps.put("code", code);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * Signs user_paypass with the session pair. Sorted: nonce_str, timestamp, token, user_id,
	 * user_paypass.
	 */
	public static RequestParams SafePayPassTi(String user_id, String token, String user_paypass) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("user_paypass", user_paypass);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("user_paypass", user_paypass);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * Same six keys as SafeCenterPhone: code, nonce_str, tel, timestamp, token, user_id.
	 */
	public static RequestParams changePhone(String user_id, String token, String tel, String code) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("tel", tel);
		p.put("code", code);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("tel", tel);
		maps.put("code", code);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * user_cardid sorts before user_id ('c' before 'i'), and user_id before user_name. Signed
	 * order: nonce_str, timestamp, token, user_cardid, user_id, user_name.
	 */
	public static RequestParams SafeRenZheng(String user_id, String token, String user_name, String user_cardid) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("user_name", user_name);
		p.put("user_cardid", user_cardid);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("user_name", user_name);
		maps.put("user_cardid", user_cardid);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * Only the session pair plus nonce and timestamp are signed.
	 */
	public static RequestParams bankList(String user_id, String token) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);

		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_id", user_id);
		maps.put("token", token);

		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * Same four keys as bankList. The signature differs between calls only through the nonce and
	 * timestamp.
	 */
	public static RequestParams DaijinList(String user_id, String token) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);

		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_id", user_id);
		maps.put("token", token);

		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * Needs no session. Signs store_id, nonce_str and timestamp, sorted as nonce_str, store_id,
	 * timestamp.
	 */
	public static RequestParams XiCheXiangQing(String store_id) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("store_id", store_id);

		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("store_id", store_id);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * Coordinates are signed as the exact strings given, so a change in formatting alters the
	 * signature. user_latitude precedes user_longitude ('a' before 'o').
	 */
	public static RequestParams xicheList(String user_longitude, String user_latitude) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_longitude", user_longitude);
		p.put("user_latitude", user_latitude);

		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_longitude", user_longitude);
		maps.put("user_latitude", user_latitude);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * Signed order: bankcard_id, nonce_str, timestamp, token, user_id, user_paypass.
	 */
	public static RequestParams jiebangBank(String user_id, String token, String bankcard_id, String user_paypass) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("bankcard_id", bankcard_id);
		p.put("user_paypass", user_paypass);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("bankcard_id", bankcard_id);
		maps.put("user_paypass", user_paypass);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * oil_id sorts right after nonce_str because 'o' follows 'n'. Signed order: nonce_str, oil_id,
	 * timestamp, token, user_id, user_paypass.
	 */
	public static RequestParams jiebangJia(String user_id, String token, String oil_id, String user_paypass) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("oil_id", oil_id);
		p.put("user_paypass", user_paypass);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("oil_id", oil_id);
		maps.put("user_paypass", user_paypass);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * The map receives oil_id before order_id, the reverse of p. Sorting makes the order
	 * irrelevant and yields nonce_str, oil_id, order_id, timestamp, token, user_id ("oi" before
	 * "or").
	 */
	public static RequestParams detailsChange(String user_id, String token, String order_id, String oil_id) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("order_id", order_id);
		p.put("oil_id", oil_id);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("oil_id", oil_id);
		maps.put("order_id", order_id);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	// 银行卡验证

	public static RequestParams bankYanZheng(String user_id, String token, String user_name, String bankcard_number, String user_cardid, String tel) {
		// Eight keys sort as bankcard_number, nonce_str, tel, timestamp, token, user_cardid,
		// user_id, user_name. tel precedes timestamp because 'e' precedes 'i'.
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("user_name", user_name);
		p.put("bankcard_number", bankcard_number);
		p.put("user_cardid", user_cardid);
		p.put("tel", tel);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();
		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("user_name", user_name);
		maps.put("bankcard_number", bankcard_number);
		maps.put("user_cardid", user_cardid);
		maps.put("tel", tel);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * Signs user_nickname after user_id, since 'i' precedes 'n'. A blank nickname is sent but not
	 * signed.
	 */
	public static RequestParams alertNickname(String user_id, String token, String user_nickname) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("user_nickname", user_nickname);

		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("user_nickname", user_nickname);

		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * Signed order: nonce_str, salesman_id, timestamp, token, user_id.
	 */
	public static RequestParams Bangding(String user_id, String token, String salesman_id) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("salesman_id", salesman_id);

		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("salesman_id", salesman_id);

		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * user_sex sorts after user_id. Signed order: nonce_str, timestamp, token, user_id, user_sex.
	 */
	public static RequestParams alertSex(String user_id, String token, String user_sex) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("user_sex", user_sex);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("user_sex", user_sex);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * user_photo is a string value here and is signed like any other text, so its full content
	 * goes into the digest input.
	 */
	public static RequestParams alertIcon(String user_id, String token, String user_photo) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("user_photo", user_photo);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("user_photo", user_photo);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * Signed order: nonce_str, over_img, rescue_id, timestamp, token, user_id. over_img sorts
	 * after nonce_str because 'o' follows 'n'.
	 */
	public static RequestParams commintImg(String user_id, String token, String rescue_id, String over_img) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("rescue_id", rescue_id);
		p.put("over_img", over_img);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("rescue_id", rescue_id);
		maps.put("over_img", over_img);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * Signs user_birth, which sorts before user_id because 'b' precedes 'i'.
	 */
	public static RequestParams alertBrithday(String user_id, String token, String user_birth) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("user_birth", user_birth);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("user_birth", user_birth);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * Signed order: cardholder_name, nonce_str, oil_kinds1, oil_kinds2, oil_number, timestamp,
	 * token, user_id. The digit suffix orders oil_kinds1 before oil_kinds2.
	 */
	public static RequestParams addJaiyou(String user_id, String token, String cardholder_name, String oil_kinds1, String oil_kinds2, String oil_number) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("cardholder_name", cardholder_name);
		p.put("oil_kinds1", oil_kinds1);
		p.put("oil_kinds2", oil_kinds2);
		p.put("oil_number", oil_number);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("cardholder_name", cardholder_name);
		maps.put("oil_kinds1", oil_kinds1);
		maps.put("oil_kinds2", oil_kinds2);
		maps.put("oil_number", oil_number);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * bank_name sorts before bankcard_number because '_' (95) is below 'c' (99). The full order is
	 * bank_name, bankcard_number, code, nonce_str, tel, timestamp, token, user_cardid, user_id.
	 */
	public static RequestParams addBank(String user_id, String token, String user_cardid, String bank_name, String tel, String code, String bankcard_number) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("user_cardid", user_cardid);
		p.put("bank_name", bank_name);
		p.put("tel", tel);
		p.put("code", code);
		p.put("bankcard_number", bankcard_number);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("user_cardid", user_cardid);
		maps.put("bank_name", bank_name);
		maps.put("tel", tel);
		maps.put("code", code);
		maps.put("bankcard_number", bankcard_number);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * Same keys as SafeCenterPhone, signed in the order code, nonce_str, tel, timestamp, token,
	 * user_id.
	 */
	public static RequestParams addPhoneYanzheng(String user_id, String token, String tel, String code) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("tel", tel);
		p.put("code", code);

		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("tel", tel);
		maps.put("code", code);

		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * newpassword sorts before nonce_str ("ne" before "no"), and oldpassword after it. Signed
	 * order: newpassword, nonce_str, oldpassword, timestamp, token, user_id.
	 */
	public static RequestParams alertPass(String user_id, String token, String oldpassword, String newpassword) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("oldpassword", oldpassword);
		p.put("newpassword", newpassword);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("oldpassword", oldpassword);
		maps.put("newpassword", newpassword);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * Produces the signature string. The entries are sorted by key, blank values are dropped, the
	 * rest are joined as k=v&k=v, the MyJni.getString() text is appended, and the whole is hashed
	 * with MD5 then SHA-1. The result is 40 uppercase hex characters, an empty string when every
	 * value is blank, or null when anything inside throws.
	 */
	public static String formatUrlMap(Map<String, String> paraMap, boolean urlEncode, boolean keyToLower) {
		try {
			// The entries are copied into a list because a HashMap cannot be sorted in place.
			List<Map.Entry<String, String>> infoIds = new ArrayList<Map.Entry<String, String>>(paraMap.entrySet());
			// 对所有传入参数按照字段名的ASCII 码从小到大排序（字典序）
			Collections.sort(infoIds, new Comparator<Map.Entry<String, String>>() {
				@Override
				public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
					// String.compareTo orders keys by UTF-16 code units. For these ASCII keys, '_'
					// (95) falls between uppercase (65-90) and lowercase (97-122) letters, so
					// "bank_name" precedes "bankcard_number".
					return (o1.getKey().toString().compareTo(o2.getKey()));
				}
			});

			// 构造URL 键值对的格式
			StringBuilder buf = new StringBuilder();
			// The keys are unique because they come from a map, so no pair is repeated. Each kept
			// pair is followed by '&', and the trailing one is cut off afterwards.
			for (Map.Entry<String, String> item : infoIds) {
				// isNotBlank rejects null, empty and whitespace-only values. For example, with tel
				// "" the map entry is skipped, so the string becomes "nonce_str=...&timestamp=..."
				// even though p still carries tel.
				if (StringUtils.isNotBlank(item.getValue())) {
					String key = item.getKey();
					String val = item.getValue();
					// Every builder passes false, so keys keep their case. "registrationID" is
					// joined exactly as written.
					if (keyToLower) {
						buf.append(key.toLowerCase()).append("=").append(val);
					} else {
						buf.append(key).append("=").append(val);
					}
					buf.append("&");
				}
			}
			String buff = buf.toString();
			// When every value was blank, the joining loop left nothing, and the empty string is
			// returned without hashing or appending the MyJni text.
			if (!buff.isEmpty()) {
				// Drops the final '&', so "a=1&b=2&" becomes "a=1&b=2".
				buff = buff.substring(0, buff.length() - 1);

				String temp = MyJni.getString();
				// The suffix is appended directly, with no separator, to the joined pairs before
				// hashing.
				String jmName = buff + temp;

				// getMD5 yields 32 lowercase hex characters. That lowercase text, not the raw
				// digest bytes, is the input to SHA-1, so the case of the intermediate value
				// affects the final result.
				buff = getMD5(jmName);
				// SHA-1 gives 20 bytes, which byte2hex writes as 40 lowercase hex characters. They
				// are uppercased here, so the value stored as "sign" looks like "3F2A...".
				buff = encryptToSHA(buff).toUpperCase();
			}

			return buff;
		} catch (Exception e) {
			// Any exception in sorting, in MyJni.getString() or in hashing collapses to null.
			// Callers put that null as the sign value without checking it.
			return null;
		}
	}

	/**
	 * Returns 16 characters, each picked from a 62-symbol alphabet of lowercase letters, uppercase
	 * letters and digits. nextInt(62) gives an index from 0 to 61, so charAt never goes out of
	 * range.
	 */
	public static String getRandomString() {
		String base = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
		// A new java.util.Random is made on every call and seeded by the runtime.
		Random random = new Random();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < 16; i++) {
			int number = random.nextInt(base.length());
			sb.append(base.charAt(number));
		}
		return sb.toString();
	}

	// 当前时间秒
	public static long genTimeStamp() {
		// Integer division truncates the milliseconds toward zero, so 1234567 ms becomes 1234 s.
		// Two builders called within the same second get equal timestamps and differ only by
		// nonce.
		return System.currentTimeMillis() / 1000;
	}

	/**
	 * Hashes the UTF-8 bytes of info and writes the 16-byte digest as 32 lowercase hex characters,
	 * two per byte.
	 */
	public static String getMD5(String info) throws NoSuchAlgorithmException {
		MessageDigest md5 = null;
		try {
			md5 = MessageDigest.getInstance("MD5");
			// The input is encoded as UTF-8, so non-ASCII values such as names or addresses give
			// the same bytes on any platform default charset.
			md5.update(info.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		byte[] encryption = md5.digest();
		StringBuffer strBuf = new StringBuffer("");
		for (int i = 0; i < encryption.length; i++) {
			// Java bytes are signed, from -128 to 127. Adding 256 maps a negative byte such as -1
			// to 255, which prints as "ff".
			int number = encryption[i];
			if (number < 0) {
				number += 256;
			}
			// Values 0 to 15 print as a single hex digit, so a zero is prepended: 10 becomes "0a".
			// This keeps every byte at exactly two characters.
			if (number < 16) {
				strBuf.append("0");
			}
			strBuf.append(Integer.toHexString(number));
		}
		return strBuf.toString();
	}

	/**
	 * Converts bytes to lowercase hex, two characters per byte. For example, {0x0a, (byte) 0xff}
	 * gives "0aff", and a 20-byte SHA-1 digest gives 40 characters.
	 */
	public static String byte2hex(byte[] b) {
		// 二行制转字符串
		String hs = "";
		String stmp = "";
		for (int n = 0; n < b.length; n++) {
			// Masking with 0xff lifts a negative byte into the range 0 to 255 before conversion,
			// so -1 prints as "ff" instead of "ffffffff".
			stmp = Integer.toHexString(b[n] & 0xff);
			// Single-digit results get a leading zero so that byte boundaries line up in the
			// output.
			if (stmp.length() == 1) {
				hs = hs + "0" + stmp;
			} else {
				hs = hs + stmp;
			}

		}
		return hs;
	}

	/**
	 * Returns the SHA-1 digest of info as lowercase hex. Its only caller passes the MD5 hex
	 * string.
	 */
	public static String encryptToSHA(String info) {

		byte[] digesta = null;
		// getBytes() without a charset uses the platform default. The MD5 hex input is plain
		// ASCII, so it encodes to the same bytes under any common default.
		try {
			// 得到一个SHA-1的消息摘要
			MessageDigest alga = MessageDigest.getInstance("SHA-1");
			// 添加要进行计算摘要的信息
			alga.update(info.getBytes());
			// 得到该摘要
			digesta = alga.digest();
		} catch (NoSuchAlgorithmException e) {
			// On this branch digesta stays null and is passed on to byte2hex.
			e.printStackTrace();
		}
		// 将摘要转为字符串
		return byte2hex(digesta);
	}

	// 救援
	public static RequestParams recuse_infor(String user_id, String token, String user_tel, String latitude, String longitude, String user_place, String info_descript, String rescue_type) {
		// Ten signed keys sort as info_descript, latitude, longitude, nonce_str, rescue_type,
		// timestamp, token, user_id, user_place, user_tel. Free-text fields such as user_place are
		// signed verbatim.
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("user_tel", user_tel);
		p.put("latitude", latitude);
		p.put("longitude", longitude);
		p.put("user_place", user_place);
		p.put("info_descript", info_descript);
		p.put("rescue_type", rescue_type);

		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("user_tel", user_tel);
		maps.put("latitude", latitude);
		maps.put("longitude", longitude);
		maps.put("user_place", user_place);
		maps.put("info_descript", info_descript);
		maps.put("rescue_type", rescue_type);

		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}

	/**
	 * Signs only the session pair and the generated values, in the order nonce_str, timestamp,
	 * token, user_id.
	 */
	public static RequestParams recuse_List(String user_id, String token) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}
	
	/**
	 * Same four keys as recuse_List, so the two requests differ only by how the caller sends them.
	 */
	public static RequestParams recuse_zhanshi(String user_id, String token) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}
	
	/**
	 * Fifteen keys sort as car_type, carcardstyle, carnumber, nonce_str, rescue_tool,
	 * self_descript, team_id, timestamp, token, user_add, user_cardid, user_id, user_name,
	 * user_sex, user_tel. car_type comes first because '_' is below 'c'.
	 */
	public static RequestParams recuse_infors(String user_id, String token ,String user_tel , String user_name , String user_cardid , String user_sex , String user_add , String team_id , String carcardstyle
			 , String car_type , String carnumber , String self_descript , String rescue_tool) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("user_tel", user_tel);
		p.put("user_name", user_name);
		p.put("user_cardid", user_cardid);
		p.put("user_sex", user_sex);
		p.put("user_add", user_add);
		p.put("team_id", team_id);
		p.put("carcardstyle", carcardstyle);
		p.put("car_type", car_type);
		p.put("carnumber", carnumber);
		p.put("self_descript", self_descript);
		p.put("rescue_tool", rescue_tool);
		
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("user_tel", user_tel);
		maps.put("user_name", user_name);
		maps.put("user_cardid", user_cardid);
		maps.put("user_sex", user_sex);
		maps.put("user_add", user_add);
		maps.put("team_id", team_id);
		maps.put("carcardstyle", carcardstyle);
		maps.put("car_type", car_type);
		maps.put("carnumber", carnumber);
		maps.put("self_descript", self_descript);
		maps.put("rescue_tool", rescue_tool);
		
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}
	
	/**
	 * Signed order: nonce_str, rescue_id, timestamp, token, user_id, user_latitude,
	 * user_longitude. user_id precedes user_latitude because 'i' precedes 'l'.
	 */
	public static RequestParams recuse_details(String user_id, String token, String rescue_id, String user_latitude, String user_longitude) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("rescue_id", rescue_id);
		p.put("user_latitude", user_latitude);
		p.put("user_longitude",user_longitude);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("rescue_id", rescue_id);
		maps.put("user_latitude", user_latitude);
		maps.put("user_longitude",user_longitude);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}
	
	/**
	 * Signs rescue_id with the session pair, in the order nonce_str, rescue_id, timestamp, token,
	 * user_id.
	 */
	public static RequestParams recuse_canle(String user_id, String token, String rescue_id) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("rescue_id", rescue_id);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("rescue_id", rescue_id);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}
	
	/**
	 * The key registrationID keeps its capitals in the signed text, because keyToLower is false.
	 * It sorts after nonce_str and before timestamp.
	 */
	public static RequestParams send_registerid(String user_id, String token, String registrationID){
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("registrationID", registrationID);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("registrationID", registrationID);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}	
	
	/**
	 * distance sorts first because 'd' precedes 'n'. Signed order: distance, nonce_str, rescue_id,
	 * timestamp, token, user_id.
	 */
	public static RequestParams recuse_jiedan(String user_id, String token, String rescue_id ,String distance) {
		String nonce_str = getRandomString();
		String timestamp = genTimeStamp() + "";
		RequestParams p = new RequestParams();
		p.put("user_id", user_id);
		p.put("token", token);
		p.put("rescue_id", rescue_id);
		p.put("distance", distance);
		p.put("nonce_str", nonce_str);
		p.put("timestamp", timestamp);
		Map<String, String> maps = new HashMap<String, String>();

		maps.put("user_id", user_id);
		maps.put("token", token);
		maps.put("rescue_id", rescue_id);
		maps.put("distance", distance);
		maps.put("nonce_str", nonce_str);
		maps.put("timestamp", timestamp);
		p.put("sign", formatUrlMap(maps, true, false));
		return p;
	}
}
