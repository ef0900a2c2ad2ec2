package stubserver;

import static stubserver.StubServer.PAGE_SIZE;
import static stubserver.StubServer.num;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.ToDoubleFunction;

import stubserver.StubServer.Apply;
import stubserver.StubServer.Call;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Order;
import stubserver.StubServer.Refused;
import stubserver.StubServer.Shop;
import stubserver.StubServer.ShopProduct;
import stubserver.StubServer.User;

/**
 * The server stand-in's endpoints (shared/server-api.md E1-E79, sections A-M), registered on
 * {@link StubServer} as path → handler; every answer is computed from the server's state. The
 * request keys are the field names of the app's request beans.
 */
final class Api {

    private static final boolean ANY = false, LOGIN = true;
    private static final long DAY = 24L * 3600 * 1000;
    private static final List<String> TYPES = Arrays.asList("1", "2");
    private static final Map<String, String> LABELS = new LinkedHashMap<>();

    static {
        String[] l = {"1", "财富产品", "2", "世泽产品", "po010", "投标中", "po030", "还款中", "po040", "已结清", "po050", "已取消",
                "o010", "待付款", "o011", "已付款", "o020", "已成立", "o031", "待退款", "o032", "已退款", "o080", "已取消"};
        for (int i = 0; i < l.length; i += 2) LABELS.put(l[i], l[i + 1]);
    }

    private final StubServer s;

    Api(StubServer s) {
        this.s = s;
        user();
        auth();
        products();
        orders();
        shop();
        agents();
        money();
        pages();
    }

    private void on(String path, boolean login, Handler h) {
        s.on(path, login, h);
    }

    private static Refused no(String code, String msg) {
        return new Refused(code, msg);
    }

    // ---- A, B: user, login, account, messages (E1-E14) ----

    private void user() {
        on("user/checkUserName", ANY, c -> obj("isRegister", byPhone(c.s("phone")) != null ? "Y" : "N"));
        on("user/dologin", ANY, c -> {
            User u = known(c.s("phone"));
            if (!u.password.equals(c.s("password"))) throw no("1002", "密码错误");
            return obj("token", s.login(u));
        });
        on("user/doRegister", ANY, c -> {
            if (byPhone(c.s("phone")) != null) throw no("1004", "该手机号已注册");
            if (c.s("password").isEmpty()) throw no("1005", "请输入密码");
            s.checkSms(c.s("phone"), "10216", c.s("smsCode"));
            User u = s.addUser(c.s("phone"), c.s("password"));
            u.checked = c.s("checked");
            return obj("token", s.login(u));
        });
        on("user/forgetPSW", ANY, c -> {
            User u = known(c.s("phone"));
            s.checkSms(u.phone, "10217", c.s("smsCode"));
            u.password = c.s("newPassword");
            s.logoutAll(u);
            return obj();
        });
        on("user/modifyPSW", LOGIN, c -> {
            s.checkSms(c.user.phone, "10217", c.s("smsCode"));
            c.user.password = c.s("newPassword");
            s.logoutAll(c.user);
            return obj();
        });
        on("user/logout", LOGIN, c -> {
            s.sessions.remove(c.token);
            return obj();
        });
        on("user/modifyMobileStep1", LOGIN, c -> {
            if (!c.user.phone.equals(c.s("currentPhone"))) throw no("1005", "当前手机号不正确");
            s.checkSms(c.user.phone, "10219", c.s("smsCode"));
            c.user.phoneChecked = true;
            return obj();
        });
        on("user/modifyMobile", LOGIN, c -> {
            String phone = c.s("newPhone");
            if (!c.user.phoneChecked) throw no("1006", "请先验证当前手机号");
            if (byPhone(phone) != null) throw no("1004", "该手机号已被使用");
            s.checkSms(phone, "10230", c.s("smsCode"));
            c.user.phone = phone;
            c.user.phoneChecked = false;
            return obj();
        });
        on("user/more", LOGIN, c -> {
            User u = c.user, att = attention(u);
            return obj("isAgent", isAgent(u) ? "1" : "0", "isCanSell", isAgent(u) && u.agentTypes.contains("1") ? "1" : "0",
                    "isCon", u.isCon, "aboutUrl", s.url("/mobile/h5/skip/about.htm"), "applyAgentStatus", u.agentStatus,
                    "beAttentionId", att == null ? "" : att.id, "beAttentionName", att == null ? "" : att.shop.name,
                    "imageUrl", u.shop == null ? "" : s.url(u.shop.head), "phoneNumber", u.phone,
                    "shopStatus", u.shop == null ? "" : u.shop.status, "shopUrl", u.shop == null ? "" : s.url(u.shop.url),
                    "applyAgentTypeStatus", new JsonArray());
        });
        on("user/submitConfirmation", LOGIN, c -> {
            c.user.isCon = "Y";
            return obj("isCon", "Y");
        });
        on("user/updateApp", ANY, c -> {
            JsonObject up = s.updateInfo();
            String v = str(up, "newVersion");
            return obj("hasUpdate", compareVersions(v, c.s("localVersion")) > 0 ? "1" : "0", "newVersion", v,
                    "appUrl", s.url("/mobile/download/agent-" + v + ".apk"), "des", str(up, "des"), "forceUpdate", str(up, "forceUpdate"));
        });
        on("p2p/getUserInfo", LOGIN, c -> obj("mobile", c.user.p2pOpen ? c.user.phone : "", "cardNo", c.user.p2pCard));
        on("message/sendMsg", ANY, c -> {
            String phone = c.s("mobile"), template = c.s("templateNo");
            if (phone.isEmpty()) throw no("1005", "手机号不能为空");
            boolean known = byPhone(phone) != null;
            if (known && (template.equals("10216") || template.equals("10230"))) throw no("1004", "该手机号已注册");
            if (!known && template.equals("10217")) throw no("1001", "该手机号尚未注册");
            s.sendSms(phone, template);
            return obj("flag", true, "des", "验证码已发送至" + mask(phone));
        });
        on("message/addJpushAppKey", ANY, c -> {
            if (c.user != null) {
                c.user.regId = c.s("jpushRegistrationId");
                c.user.regType = c.s("type");
            }
            return obj("flag", true);
        });
    }

    // ---- D: real-name, investor and risk (E16-E22) ----

    private void auth() {
        on("user/auth/getRealNameInfo", LOGIN, c -> {
            User u = c.user;
            // fundStatus: fund certification is open to every user; p2pStatus: the P2P account is open.
            return obj("status", u.rnStatus, "type", u.rnType, "p2pStatus", u.p2pOpen ? "Y" : "N", "fundStatus", "Y",
                    "name", u.name, "idcard", u.idcard, "enterpriseName", u.enterpriseName, "enterpriseNo", u.enterpriseNo,
                    "enterprisePic", u.enterprisePic, "orgPic", u.orgPic, "reason", u.rnReason);
        });
        Handler person = c -> {
            User u = realNameOpen(c.user);
            String idCard = c.s("idCard");
            if (c.s("name").isEmpty() || !idCard.matches("\\d{17}[\\dXx]")) throw no("1005", "请输入正确的姓名和身份证号");
            for (User o : s.users.values()) if (o != u && o.idcard.equalsIgnoreCase(idCard)) throw no("1004", "该身份证号已被认证");
            s.checkSms(u.phone, "10218", c.s("smsCode"));
            u.rnType = "1";
            u.name = c.s("name");
            u.idcard = idCard;
            u.rnStatus = "0";
            return obj();
        };
        on("user/auth/commitPersonRealname", LOGIN, person);
        on("user/commitPersonRealname", LOGIN, person);
        on("user/auth/commitEnterpriseRealname", LOGIN, c -> {
            User u = realNameOpen(c.user);
            if (c.s("enterpriseName").isEmpty() || c.s("enterpriseNo").isEmpty()) throw no("1005", "请输入企业名称和营业执照号");
            if (c.s("enterprisePic").isEmpty()) throw no("1005", "请上传营业执照");
            s.checkSms(u.phone, "10218", c.s("smsCode"));
            u.rnType = "2";
            u.enterpriseName = c.s("enterpriseName");
            u.enterpriseNo = c.s("enterpriseNo");
            u.enterprisePic = c.s("enterprisePic");
            u.orgPic = c.s("orgPic");
            u.rnStatus = "0";
            return obj();
        });
        on("user/auth/getInvestorInfo", LOGIN, c -> obj("type", c.user.rnType, "status", c.user.invStatus,
                "reason", c.user.invReason, "idcardPic", c.user.idcardPic, "financeAssetsPic", imgs(c.user.financePics),
                "threeAssetsPic", imgs(c.user.threePics), "netassetprove", imgs(c.user.netAssetPics)));
        on("user/auth/commitInvestorPerson", LOGIN, c -> {
            User u = investorOpen(c.user);
            if (c.s("idcardPic").isEmpty() || c.list("financeAssetsPic").isEmpty() && c.list("threeAssetsPic").isEmpty())
                throw no("1005", "请上传身份证及资产证明");
            u.idcardPic = c.s("idcardPic");
            u.financePics = c.list("financeAssetsPic");
            u.threePics = c.list("threeAssetsPic");
            u.invStatus = "0";
            return obj();
        });
        on("user/auth/commitInvestorConpany", LOGIN, c -> {
            User u = investorOpen(c.user);
            if (c.list("totallyAssetsPic").isEmpty()) throw no("1005", "请上传净资产证明");
            u.netAssetPics = c.list("totallyAssetsPic");
            u.invStatus = "0";
            return obj();
        });
        on("user/auth/getRiskResult", LOGIN, c -> obj("result", c.user.risk));
        on("user/auth/commitRiskAssessment", LOGIN, c -> {
            if (!c.s("riskTypeId").matches("[123]")) throw no("1005", "风险等级有误");
            c.user.risk = c.s("riskTypeId");
            return obj();
        });
    }

    private static User realNameOpen(User u) {
        if ("1".equals(u.rnStatus)) throw no("1006", "您已完成实名认证");
        if ("0".equals(u.rnStatus)) throw no("1006", "实名认证审核中");
        u.rnReason = "";
        return u;
    }

    private static User investorOpen(User u) {
        if ("-1".equals(u.rnStatus)) throw no("1006", "请先完成实名认证");
        if ("0".equals(u.invStatus) || "1".equals(u.invStatus)) throw no("1006", "投资者认证已提交");
        u.invReason = "";
        return u;
    }

    private List<JsonObject> imgs(List<String> urls) {
        List<JsonObject> out = new ArrayList<>();
        for (String url : urls) out.add(obj("img", url));
        return out;
    }

    // ---- E: products, banner, search (E23-E31) ----

    private void products() {
        on("product/fund/productList", ANY, c -> {
            User a = agent(c.s("deputyUserId"));
            List<JsonObject> list = new ArrayList<>();
            for (String id : a != null ? onSale(a, "2") : new ArrayList<>(s.funds.keySet())) list.add(fund(id));
            // The app sends the amount sort as "3" ascending / "4" descending.
            sort(list, "initialAmount", c.s("amountSort").replace('3', '1').replace('4', '2'));
            sort(list, "duration", c.s("durationSort"));
            int page = c.page("page");
            return obj("isCon", c.user == null ? "N" : c.user.isCon, "proList", page(list, page), "page", String.valueOf(page),
                    "total", String.valueOf(list.size()), "max", String.valueOf(pages(list)));
        });
        on("product/fund/detailProduct", ANY, c -> fund(c.s("productId")));
        on("product/fund/shopProductList", LOGIN, c ->
                obj("proList", shopRows(shopOf(c, "attentionAgentId"), "2", c.s("productTypeKey"), c.page("pageIndex"))));
        on("product/p2p/list", ANY, c -> {
            String type = c.s("type");
            List<String> ids = new ArrayList<>();
            if ("3".equals(type) || "4".equals(type)) {
                User a = c.s("attentionAgentId").isEmpty() ? attention(c.user) : agent(c.s("attentionAgentId"));
                if (a != null) ids = onSale(a, "1");
            } else {
                for (Map.Entry<String, JsonObject> e : s.p2ps.entrySet())
                    if (!"1".equals(type) || e.getValue().get("featured").getAsBoolean()) ids.add(e.getKey());
            }
            List<JsonObject> list = new ArrayList<>();
            for (String id : ids) list.add(p2p(id));
            sort(list, "loanDeadline", c.s("durationAscend").isEmpty() ? "" : "1");
            sort(list, "loanDeadline", c.s("durationDrop").isEmpty() ? "" : "2");
            sort(list, "initialAmount", c.s("initAmountAscend").isEmpty() ? "" : "1");
            sort(list, "initialAmount", c.s("initAmountDrop").isEmpty() ? "" : "2");
            return obj("proList", list);
        });
        on("product/p2p/detail", ANY, c -> {
            JsonObject v = p2p(c.s("productId"));
            User a = c.s("agentId").isEmpty() ? attention(c.user) : agent(c.s("agentId"));
            v.addProperty("productAffiliationAgentStroe", a == null ? "" : a.shop.name);
            return v;
        });
        on("product/p2p/lendRecord", ANY, c -> {
            JsonObject p = p2p(c.s("productId"));
            List<JsonObject> rows = new ArrayList<>();
            for (Order o : newestFirst()) {
                if (o.type.equals("1") && o.productId.equals(c.s("productId")) && live(o))
                    rows.add(obj("individualYield", str(p, "interestRate"), "loanMoney", money(o.amount),
                            "loanNickName", mask(s.users.get(o.userId).phone), "loanDay", day(o.time)));
            }
            return obj("itemCount", String.valueOf(rows.size()), "lendList", page(rows, c.page("pageIndex")));
        });
        on("rate/productRates", LOGIN, c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : tiers(c.s("type"))) {
                JsonObject t = e.getAsJsonObject();
                list.add(obj("initMoney", str(t, "minMoney"), "endMoney", str(t, "maxMoney"), "minMoney", str(t, "minMoney"),
                        "maxMoney", str(t, "maxMoney"), "rate", str(t, "rate") + "%", "commission", str(t, "rate") + "%"));
            }
            return obj("list", list);
        });
        on("banner/getBannerList", ANY, c -> {
            JsonArray list = s.seed.getAsJsonArray("banners").deepCopy();
            for (JsonElement e : list) e.getAsJsonObject().addProperty("detail", s.url(str(e.getAsJsonObject(), "detail")));
            return obj("bannerList", list);
        });
        on("search/index", ANY, c -> {
            String kw = c.s("keyword"), type = c.s("searchType");
            List<User> found = new ArrayList<>();
            for (User a : agents(c.s("siteId"), c.s("productId"))) {
                boolean byName = a.nickName.contains(kw) || a.displayName().contains(kw), byShop = a.shop.name.contains(kw);
                if ("1".equals(type) ? byName : "2".equals(type) ? byShop : byName || byShop) found.add(a);
            }
            JsonObject out = agentList(c, found);
            out.addProperty("searchType", type);
            return out;
        });
    }

    /** A fund product with its computed state (3 when sold out) and the ids under every key the beans use. */
    private JsonObject fund(String id) {
        JsonObject p = s.funds.get(id);
        if (p == null) throw no("1007", "产品不存在");
        JsonObject v = p.deepCopy();
        for (String key : new String[]{"productID", "productId", "appProductId"}) v.addProperty(key, id);
        if (fundLeft(id) <= 0) v.addProperty("productState", "3");
        v.addProperty("wapProductExplain", s.url("/mobile/h5/product/" + id + ".htm"));
        absolute(v);
        return v;
    }

    /** A P2P product with its remaining amount (lendAmount, computed from the orders). */
    private JsonObject p2p(String id) {
        JsonObject p = s.p2ps.get(id);
        if (p == null) throw no("1007", "产品不存在");
        JsonObject v = p.deepCopy();
        long left = p2pLeft(id);
        v.addProperty("productId", id);
        v.addProperty("name", str(p, "productName"));
        v.addProperty("lendAmount", String.valueOf(left));
        v.addProperty("lendAmountFormat", String.format("%,d", left));
        v.addProperty("minAmount", str(p, "initialAmount"));
        v.addProperty("initialAmountFormat", String.format("%,d", (long) num(str(p, "initialAmount"))));
        v.addProperty("initalAmoutMonad", str(p, "totalAmount"));
        v.addProperty("initalAmoutMonadFormat", String.format("%,d", (long) num(str(p, "totalAmount"))));
        v.addProperty("protocolUrl", s.url(str(p, "protocolUrl")));
        absolute(v);
        return v;
    }

    private JsonObject product(String type, String id) {
        return "1".equals(type) ? p2p(id) : fund(id);
    }

    private void absolute(JsonObject v) {
        if (v.has("productProtocolList"))
            for (JsonElement e : v.getAsJsonArray("productProtocolList"))
                e.getAsJsonObject().addProperty("url", s.url(str(e.getAsJsonObject(), "url")));
    }

    private double fundLeft(String id) {
        double left = num(str(s.funds.get(id), "fundScale"));
        for (Order o : s.orders) if (o.type.equals("2") && o.productId.equals(id) && live(o)) left -= o.amount;
        return left;
    }

    private long p2pLeft(String id) {
        double left = num(str(s.p2ps.get(id), "lendAmount"));
        for (Order o : s.orders) if (o.type.equals("1") && o.productId.equals(id) && live(o)) left -= o.amount;
        return (long) left;
    }

    /** Sorts by the leading number of a key: dir "1" ascending, "2" descending, anything else leaves it. */
    private static void sort(List<JsonObject> list, String key, String dir) {
        if (!"1".equals(dir) && !"2".equals(dir)) return;
        Comparator<JsonObject> by = Comparator.comparingDouble(o -> num(str(o, key)));
        list.sort("1".equals(dir) ? by : by.reversed());
    }

    // ---- F: orders and "my treasure" (E32-E40) ----

    private void orders() {
        on("order/doOrderFund", LOGIN, c -> {
            User u = c.user;
            JsonObject p = fund(c.s("productId"));
            String risk = "-1".equals(u.risk) ? "-1" : "1";
            boolean checked = "1".equals(u.rnStatus) && ("0".equals(u.invStatus) || "1".equals(u.invStatus)) && "1".equals(risk);
            String orderId = "";
            if (checked) {
                double money = num(c.s("money"));
                if (!"2".equals(str(p, "productState"))) throw no("1006", "该产品当前不可认购");
                if (money < num(str(p, "initialAmount")) || money > num(str(p, "maxAmount")) || money > fundLeft(str(p, "productId")))
                    throw no("1005", "认购金额有误");
                orderId = addOrder(u, "2", str(p, "productId"), money, c.s("shopId")).id;
            }
            return obj("orderId", orderId, "authStatus", checked && "1".equals(u.invStatus) ? "true" : "false",
                    "realNameAuthStatus", u.rnStatus, "accreditedInvestorStatus", u.invStatus, "riskReviewStatus", risk,
                    "declarationStatus", "Y".equals(u.isCon) ? "1" : "-1", "userType", u.rnType);
        });
        on("order/doOrderP2P", LOGIN, c -> {
            User u = c.user;
            String id = c.s("productId");
            p2p(id);
            double money = num(c.s("money"));
            if (money <= 0) throw no("1005", "出借金额有误");
            long left = p2pLeft(id);
            String code, cash = "0", orderId = "";
            if ("1".equals(u.rnStatus) && "2".equals(u.rnType)) code = "220";
            else if (!"1".equals(u.rnStatus)) code = "210";
            else if (u.p2pOpen && !u.p2pIdcard.isEmpty() && !u.p2pIdcard.equalsIgnoreCase(u.idcard)) code = "230";
            else if (left <= 0) code = "320";
            else if (money > left) code = "310";
            else if (!u.p2pOpen) code = "110";
            else if (u.balance < money) {
                code = "120";
                cash = money(money - u.balance);
            } else {
                code = "130";
                orderId = addOrder(u, "1", id, money, "").id;
            }
            return obj("orderId", orderId, "orderPostStatus", code, "CashAmount", cash);
        });
        on("order/orderList", LOGIN, c -> {
            String type = c.s("businessType"), tab = c.s("orderStatusType");
            List<JsonObject> rows = new ArrayList<>();
            for (Order o : newestFirst()) {
                if (!o.userId.equals(c.user.id) || !o.type.equals(type)) continue;
                // P2P tabs are statuses; fund tabs are "0" all, "1" underway, "2" ended (refunded or cancelled).
                boolean ended = o.status.equals("o032") || o.status.equals("o080");
                boolean inTab = "1".equals(type) ? o.status.equals(tab) : "0".equals(tab) || ("2".equals(tab) == ended);
                if (inTab) rows.add(orderRow(o));
            }
            return obj("orderList", page(rows, c.page("pageNumber")), "totalPage", String.valueOf(pages(rows)));
        });
        on("order/myAsset", LOGIN, c -> {
            double invest = 0, earned = 0;
            for (Order o : s.orders) {
                if (!o.userId.equals(c.user.id)) continue;
                if (holding(o)) invest += yuan(o);
                if (o.status.equals("po040")) earned += interest(o);
            }
            return obj("assetTotal", money(c.user.balance + invest), "assetInvestment", money(invest), "accumulatedEarnings", money(earned));
        });
        on("order/detailOrderP2P", LOGIN, c -> {
            Order o = order(c, "1");
            JsonObject p = p2p(o.productId);
            double interest = interest(o);
            boolean lent = o.status.equals("po030") || o.status.equals("po040");
            return obj("cancelReason", o.cancelReason, "expectedBenefits", money(interest), "lendInterestRate", str(p, "interestRate") + "%",
                    "lendMoney", money(o.amount), "lendStatus", o.status, "lendStatusStr", LABELS.get(o.status),
                    "lendTime", lent ? String.valueOf(o.time) : "", "orderId", o.id, "principalInterest", money(o.amount + interest),
                    "productId", Integer.parseInt(o.productId), "productName", str(p, "productName"),
                    "retrunMoney", o.status.equals("po040") ? money(o.amount + interest) : "0.00", "returnMoneyType", str(p, "lendPlan"),
                    "shopName", shopName(o.shopId), "underTime", String.valueOf(o.time), "productProtocolList", p.get("productProtocolList"),
                    "retrunMoneyTime", String.valueOf(o.time + (long) num(str(p, "loanDeadline")) * 30 * DAY));
        });
        on("order/detailOrderFund", LOGIN, c -> {
            Order o = order(c, "2");
            JsonObject p = fund(o.productId);
            String state = str(p, "productState");
            return obj("productName", str(p, "productName"), "orderId", o.id, "subscriptionAmount", amount(o.amount),
                    "monetaryUnit", str(p, "initialAmountMonad"), "orderStatus", o.status, "orderStatusStr", LABELS.get(o.status),
                    "buyTime", String.valueOf(o.time), "timeLimit", str(p, "duration"), "earnings", "0.00",
                    "expectedBenefits", str(p, "expectedBenefits"), "manageFee", str(p, "manageFee"),
                    "earningsAllot", str(p, "earningsAllot"), "cashType", str(p, "cashType"),
                    "productStatusStr", "1".equals(state) ? "预约中" : "2".equals(state) ? "募集中" : "募集结束");
        });
        on("order/cancelOrder_fund", LOGIN, c -> {
            Order o = order(c, "2");
            if (o.status.equals("o010")) o.status = "o080";
            else if (o.status.equals("o011")) o.status = "o031";
            else if (o.status.equals("o031")) o.status = "o032";
            else throw no("1006", "该订单当前不能取消");
            o.cancelReason = "用户取消";
            return obj();
        });
        on("order/myContentCount", LOGIN, c -> {
            double sales = 0, commission = 0;
            List<Order> sold = sold(c.user, "");
            for (Order o : sold) {
                sales += yuan(o);
                commission += commission(o, 1);
            }
            return obj("salesAmount", money(sales), "commissionAmount", money(commission), "paymentsNumber", String.valueOf(sold.size()));
        });
        on("order/myContentList", LOGIN, c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (Order o : sold(c.user, c.s("productType"))) {
                rows.add(obj("productName", str(product(o.type, o.productId), "productName"), "productNumber", o.id,
                        "productUnderTime", day(o.time), "lenderNickName", mask(s.users.get(o.userId).phone),
                        "lendermoney", money(yuan(o)), "commissionMoney", money(commission(o, 1))));
            }
            return obj("productList", page(rows, c.page("page")), "totalPage", String.valueOf(pages(rows)));
        });
    }

    private Order addOrder(User u, String type, String productId, double amount, String shopId) {
        Order o = new Order();
        o.id = s.nextId();
        o.userId = u.id;
        User att = attention(u);
        o.shopId = !shopId.isEmpty() ? shopId : att == null ? "" : att.id;
        o.type = type;
        o.productId = productId;
        o.amount = amount;
        o.status = "1".equals(type) ? "po010" : "o010";
        o.time = System.currentTimeMillis();
        s.orders.add(o);
        return o;
    }

    private Order order(Call c, String type) {
        for (Order o : s.orders) if (o.id.equals(c.s("orderId")) && o.userId.equals(c.user.id) && o.type.equals(type)) return o;
        throw no("1007", "订单不存在");
    }

    private JsonObject orderRow(Order o) {
        JsonObject p = product(o.type, o.productId);
        boolean p2p = o.type.equals("1");
        return obj("interest", p2p ? str(p, "interestRate") + "%" : str(p, "expectedBenefits"),
                "earnings", o.status.equals("po040") ? money(interest(o)) : "0.00", "orderStatusStr", LABELS.get(o.status),
                "investmentIncome", p2p ? money(interest(o)) : str(p, "expectedBenefits"), "timeLimit", str(p, "duration"),
                "orderId", o.id, "orderStatus", o.status,
                "investmentIncomeTime", p2p ? day(o.time + (long) num(str(p, "loanDeadline")) * 30 * DAY) : "",
                "subscriptionAmount", p2p ? money(o.amount) : amount(o.amount) + str(p, "initialAmountMonad"),
                "productName", str(p, "productName"), "cancelReason", o.cancelReason, "productId", Integer.parseInt(o.productId));
    }

    private List<Order> newestFirst() {
        List<Order> list = new ArrayList<>(s.orders);
        Collections.reverse(list);
        return list;
    }

    /** Not cancelled or refunded: the order holds part of the product. */
    private static boolean live(Order o) {
        return !Arrays.asList("po050", "o080", "o032").contains(o.status);
    }

    /** Paid and still running. */
    private static boolean holding(Order o) {
        return Arrays.asList("po030", "o011", "o020").contains(o.status);
    }

    /** Paid: counts as a sale of the shop. */
    private static boolean paid(Order o) {
        return holding(o) || o.status.equals("po040");
    }

    private double yuan(Order o) {
        return o.type.equals("2") && str(s.funds.get(o.productId), "initialAmountMonad").contains("万") ? o.amount * 10000 : o.amount;
    }

    private double interest(Order o) {
        JsonObject p = s.p2ps.get(o.productId);
        return p == null ? 0 : o.amount * num(str(p, "interestRate")) / 100 * num(str(p, "loanDeadline")) / 12;
    }

    /** The paid orders placed in an agent's shop, newest first, of one type ("" for both). */
    private List<Order> sold(User a, String type) {
        List<Order> out = new ArrayList<>();
        for (Order o : newestFirst()) if (o.shopId.equals(a.id) && paid(o) && (type.isEmpty() || o.type.equals(type))) out.add(o);
        return out;
    }

    // ---- G, H: shop, 2nd-level applications, agents (E41-E66) ----

    private void shop() {
        on("shop/myShopInfo", LOGIN, c -> {
            User u = c.user;
            Shop sh = ownShop(u);
            List<JsonObject> sets = new ArrayList<>();
            sets.add(obj("key", sh.autoUp, "name", "31".equals(sh.autoUp) ? "自动上架" : "手动上架"));
            return obj("agentHeaderImageUrl", s.url(sh.head), "shopNameStatus", editStatus(sh.newName, sh.nameDay),
                    "shopNameValue", sh.newName.isEmpty() ? sh.name : sh.newName, "shopHeadStatus", editStatus(sh.newHead, sh.headDay), "shopHead", s.url(sh.head),
                    "introductionStatus", editStatus(sh.newIntro, sh.introDay), "introduction", sh.intro, "realType", u.rnType,
                    "QQ", u.qq, "agentId", u.id, "commissionCarStatus", u.cardNo.isEmpty() ? "1" : "2",
                    "idCard", "2".equals(u.rnType) ? u.enterpriseNo : u.idcard, "shopName", sh.name, "agentNumber", String.valueOf(fans(u)),
                    "realName", u.displayName(), "agentPhoneNumber", u.phone, "agentShareUrl", s.url(sh.url), "agentNickName", u.nickName,
                    "agentBrief", sh.intro, "agentBusinessType", keyNames(u.agentTypes), "agentBusinessTypeTwo", keyNames(u.agencyTypes),
                    "sets", sets, "applyAgencyProduct", new ArrayList<>(applicable(u)));
        });
        on("shop/updateIsAutoUp", LOGIN, c -> {
            Shop sh = ownShop(c.user);
            if (!TYPES.contains(c.s("auto"))) throw no("1005", "参数有误");
            sh.autoUp = "1".equals(c.s("auto")) ? "31" : "32";
            return obj();
        });
        on("shop/updateShopReviewed", LOGIN, c -> {
            Shop sh = ownShop(c.user);
            String name = c.s("shopName"), intro = c.s("introduction"), head = c.s("shopHead");
            if (name.isEmpty() && intro.isEmpty() && head.isEmpty()) throw no("1005", "没有要修改的内容");
            if (!name.isEmpty()) {
                editable(sh.newName, sh.nameDay);
                if (nameTaken(name, c.user)) throw no("1008", "店铺名称已存在");
            }
            if (!head.isEmpty()) editable(sh.newHead, sh.headDay);
            if (!intro.isEmpty()) editable(sh.newIntro, sh.introDay);
            if (!name.isEmpty()) sh.newName = name;
            if (!head.isEmpty()) sh.newHead = head;
            if (!intro.isEmpty()) sh.newIntro = intro;
            return obj();
        });
        on("shop/shopNameValidate", LOGIN, c ->
                obj("result", c.s("shopName").isEmpty() || nameTaken(c.s("shopName"), c.user) ? "0" : "1"));
        on("shop/updateQQ", LOGIN, c -> {
            c.user.qq = c.s("qq");
            return obj();
        });
        on("shop/saveShopReviewed", LOGIN, c -> {
            User u = c.user;
            String name = c.s("shopName");
            if (!"0".equals(u.agentStatus) && !"1".equals(u.agentStatus)) throw no("1006", "请先提交代理申请");
            if (u.shop != null && !"23".equals(u.shop.status)) throw no("1006", "店铺申请已提交");
            if (name.isEmpty()) throw no("1005", "请输入店铺名称");
            if (nameTaken(name, u)) throw no("1008", "店铺名称已存在");
            u.shop = new Shop();
            u.shop.name = name;
            u.shop.head = c.s("shopHead");
            u.shop.url = c.s("shopUrl").isEmpty() ? "/mobile/h5/shop/" + u.id + ".htm" : c.s("shopUrl");
            return obj();
        });
        on("shop/follow", LOGIN, c -> {
            User a = agent(c.s("agentId"));
            if (a == null) throw no("1007", "店铺不存在");
            if (a == c.user) throw no("1006", "不能关注自己的店铺");
            c.user.follow = a.id;
            c.user.followTime = System.currentTimeMillis();
            return obj();
        });
        on("shop/productGroundedList", LOGIN, c -> obj("productList", shopRows(shopOf(c, "agentStoreId"),
                c.s("agentBusinessType").isEmpty() ? "1" : c.s("agentBusinessType"), c.s("productTypeKey"), c.page("pageNumber"))));
        on("shop/productUpAndDown", LOGIN, c -> {
            String status = c.s("productStatus");
            if (!status.equals("41") && !status.equals("43")) throw no("1005", "参数有误");
            for (ShopProduct sp : ownShop(c.user).products) {
                if (!sp.id.equals(c.s("shopProductId"))) continue;
                if (rowStatus(sp).equals("42")) throw no("1006", "该产品已结束");
                sp.status = status;
                return obj();
            }
            throw no("1007", "产品不存在");
        });
        on("shop/applyAgentPage", LOGIN, c -> obj("existedAuthority", keyNames(c.user.agentTypes),
                "existedAgencyAuthority", keyNames(c.user.agencyTypes), "applyAgencyProduct", keyNames(applicable(c.user))));
        on("shop/agentShopPage", LOGIN, c -> {
            User a = agent(c.s("agentId"));
            if (a == null) throw no("1007", "店铺不存在");
            return obj("QQ", a.qq, "agentHeaderImageUrl", s.url(a.shop.head), "agentId", a.id, "agentPhoneNumber", a.phone,
                    "shopName", a.shop.name, "agentShareUrl", s.url(a.shop.url), "agentStoreId", a.id, "agentNumber", String.valueOf(fans(a)),
                    "agentNickName", a.nickName, "agentBrief", a.shop.intro, "siteList", new ArrayList<>(a.agentTypes));
        });
        on("shop/agentApply", LOGIN, c -> {
            User a = agent(c.s("agentId"));
            String type = c.s("agentBusinessType");
            if (a == null || a == c.user) throw no("1007", "店铺不存在");
            if (!applicable(c.user).contains(type)) throw no("1006", "不能申请该类产品的代理");
            if (!a.agentTypes.contains(type)) throw no("1006", "该店铺不代理此类产品");
            Apply ap = new Apply();
            ap.id = s.nextId();
            ap.fromId = c.user.id;
            ap.toId = a.id;
            ap.business = type;
            ap.reason = c.s("applyingArgument");
            ap.time = System.currentTimeMillis();
            s.applies.add(ap);
            return obj();
        });
        on("shop/agentApplyList", LOGIN, c -> applyList(c, true));
        on("shop/myAgentApplyList", LOGIN, c -> applyList(c, false));
        on("shop/agentApplyOperate", LOGIN, c -> {
            for (Apply ap : s.applies) {
                if (!ap.id.equals(c.s("applyId")) || !ap.toId.equals(c.user.id) || !ap.status.equals("1")) continue;
                if (!TYPES.contains(c.s("operationStatus"))) throw no("1005", "参数有误");
                ap.status = "1".equals(c.s("operationStatus")) ? "2" : "3";
                User from = s.users.get(ap.fromId);
                if (ap.status.equals("2")) {
                    from.agencyTypes.add(ap.business);
                    if (from.parent.isEmpty()) {
                        from.parent = c.user.id;
                        from.parentTime = System.currentTimeMillis();
                    }
                }
                return obj();
            }
            throw no("1007", "申请不存在或已处理");
        });
    }

    /** E54 (incoming: to me) and E55 (mine: from me). */
    private JsonObject applyList(Call c, boolean incoming) {
        List<JsonObject> rows = new ArrayList<>();
        for (int i = s.applies.size() - 1; i >= 0; i--) {
            Apply ap = s.applies.get(i);
            if (!(incoming ? ap.toId : ap.fromId).equals(c.user.id)) continue;
            User other = s.users.get(incoming ? ap.fromId : ap.toId);
            rows.add(obj("applyAgentName", other.shop != null ? other.shop.name : other.displayName(), "applyAgentId", other.id,
                    "applyId", ap.id, "applyAgentBusiness", ap.business, "argumnetStatus", ap.status, "applyArgument", ap.reason));
        }
        int page = c.page("page");
        return obj("agentApplyList", obj("max", pages(rows), "page", page, "pageHtml", "", "size", PAGE_SIZE,
                "total", rows.size(), "rows", page(rows, page)));
    }

    private void agents() {
        on("userAgent/agentList", ANY, c -> {
            List<User> list = agents(c.s("siteId"), "");
            if ("1".equals(c.s("recommendType"))) list.removeIf(a -> !a.shop.recommended);
            return agentList(c, list);
        });
        on("userAgent/agentListBySiteAndProductId", ANY, c -> agentList(c, agents(c.s("siteId"), c.s("productId"))));
        on("userAgent/getAgentUserInfo", LOGIN, c -> {
            User a = attention(c.user);
            if (a == null) throw no("1007", "您还没有关注店铺");
            return agentInfo(a, c.user);
        });
        on("userAgent/getAgentUserInfoByUserId", ANY, c -> {
            User a = agent(c.s("attentionAgentId"));
            if (a == null) throw no("1007", "店铺不存在");
            return agentInfo(a, c.user);
        });
        on("userAgent/getAgentShopUrl", LOGIN, c -> obj("storeUrl", s.url("/mobile/h5/shop/" + c.user.id + ".htm")));
        on("userAgent/getAgentInfo", LOGIN, c -> {
            User u = c.user;
            Set<String> exist = new LinkedHashSet<>(u.agentTypes);
            exist.addAll(u.pendingTypes);
            return obj("realNameID", "2".equals(u.rnType) ? u.enterpriseNo : u.idcard, "realName", "-1".equals(u.rnStatus) ? "" : u.displayName(),
                    "realType", u.rnType, "existAgentType", exist, "agencyType", TYPES);
        });
        on("userAgent/addAgentInfo", LOGIN, c -> {
            User u = c.user;
            String type = c.s("agencyType");
            if (!"1".equals(u.rnStatus)) throw no("1006", "请先完成实名认证");
            if (!TYPES.contains(type)) throw no("1005", "请选择代理类型");
            if (u.agentTypes.contains(type) || u.pendingTypes.contains(type)) throw no("1006", "该类型已申请");
            if (type.equals("2") && c.s("applyImageUrl").isEmpty()) throw no("1005", "请上传基金从业资格证书");
            // A selling-permission application (an agent's further type) sends no QQ or introduction: keep them.
            if (!c.s("qqNumber").isEmpty()) u.qq = c.s("qqNumber");
            if (!c.s("des").isEmpty()) u.des = c.s("des");
            u.applyImage = c.s("applyImageUrl");
            u.pendingTypes.add(type);
            if (!"1".equals(u.agentStatus)) u.agentStatus = "0";
            return obj();
        });
        on("userAgent/getConsumerCount", LOGIN, c -> obj("agentNo", String.valueOf(level(c.user, "2").size() + level(c.user, "3").size()),
                "consumerNo", String.valueOf(followers(c.user).size())));
        on("userAgent/getAgentAllUsers", LOGIN, c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (User f : followers(c.user)) {
                double money = 0;
                int deals = 0;
                for (Order o : sold(c.user, "")) {
                    if (!o.userId.equals(f.id)) continue;
                    deals++;
                    money += yuan(o);
                }
                rows.add(obj("applyAgentName", "", "myClientName", f.displayName(), "myClientPhone", mask(f.phone), "level", "",
                        "startTime", day(f.followTime), "myClientDeal", String.valueOf(deals), "dealMoney", money(money)));
            }
            return obj("clientList", page(rows, c.page("agencyPage")), "totalPage", String.valueOf(pages(rows)));
        });
        on("userAgent/getAgentAllRelation", LOGIN, c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (User a : level(c.user, c.s("level"))) {
                double money = 0;
                for (Order o : sold(a, "")) money += yuan(o);
                rows.add(obj("applyAgentName", a.shop == null ? a.displayName() : a.shop.name, "myClientName", a.displayName(),
                        "myClientPhone", mask(a.phone), "level", c.s("level"), "startTime", day(a.parentTime),
                        "myClientDeal", String.valueOf(sold(a, "").size()), "dealMoney", money(money)));
            }
            return obj("clientList", page(rows, c.page("agencyPage")), "totalPage", String.valueOf(pages(rows)));
        });
    }

    private JsonObject agentInfo(User a, User viewer) {
        boolean share = !onSale(a, "1").isEmpty() || !onSale(a, "2").isEmpty();
        boolean follows = viewer != null && (viewer == a || viewer.follow.equals(a.id));
        // realName fills the shop-name view of the shop screens (the owner's nickname is shown beside it).
        return obj("agentType", new ArrayList<>(a.agentTypes), "isShare", share ? "Y" : "N", "realName", a.shop.name,
                "nickName", a.nickName, "userImgUrl", s.url(a.shop.head), "shopConcernNo", String.valueOf(fans(a)),
                "isFollow", follows ? "1" : "0", "des", a.shop.intro, "shopId", a.id, "mobile", a.phone);
    }

    /** E31, E57, E58: the sort echoes, totalPage and one page of agent cards. */
    private JsonObject agentList(Call c, List<User> list) {
        sortAgents(list, c.s("agentSellType"), c.s("agentSellSortType"), this::sales);
        sortAgents(list, c.s("agentNumberType"), c.s("agentNumberSortType"), a -> fans(a));
        List<JsonObject> cards = new ArrayList<>();
        for (User a : page(list, c.page("agentPage"))) {
            cards.add(obj("recommendAgentId", a.id, "recommendAgentNumber", String.valueOf(fans(a)),
                    "isConcern", c.user != null && c.user.follow.equals(a.id) ? "1" : "0", "recommendAgentBrief", a.shop.intro,
                    "recommendAgentNickName", a.nickName, "recommendAgentHeaderImageUrl", s.url(a.shop.head),
                    "recommendAgentShopName", a.shop.name, "recommendAgentBusinessType", String.join(",", a.agentTypes)));
        }
        return obj("agentSellType", c.s("agentSellType"), "agentSellSortType", c.s("agentSellSortType"),
                "agentNumberType", c.s("agentNumberType"), "agentNumberSortType", c.s("agentNumberSortType"),
                "totalPage", String.valueOf(pages(list)), "agentList", cards);
    }

    private static void sortAgents(List<User> list, String type, String sortType, ToDoubleFunction<User> key) {
        String dir = sortType.isEmpty() ? type : sortType;
        if (type.isEmpty() || !TYPES.contains(dir)) return;
        Comparator<User> by = Comparator.comparingDouble(key);
        list.sort("1".equals(dir) ? by : by.reversed());
    }

    /** Open shops, optionally of one business type (siteId) and selling one product. */
    private List<User> agents(String type, String productId) {
        List<User> out = new ArrayList<>();
        for (User a : s.users.values()) {
            if (!isAgent(a) || !type.isEmpty() && !a.agentTypes.contains(type)) continue;
            if (productId.isEmpty() || onSale(a, "1").contains(productId) || onSale(a, "2").contains(productId)) out.add(a);
        }
        return out;
    }

    private static boolean isAgent(User u) {
        return u != null && "1".equals(u.agentStatus) && u.shop != null && "22".equals(u.shop.status);
    }

    /** The agent with an open shop with this id, or null. */
    private User agent(String id) {
        User a = s.users.get(id);
        return isAgent(a) ? a : null;
    }

    /** The shop a user sees as his: his own when he is an agent, else the followed one (null for none). */
    private User attention(User u) {
        if (u == null) return null;
        return isAgent(u) ? u : agent(u.follow);
    }

    private Shop ownShop(User u) {
        if (u.shop == null) throw no("1007", "您还没有店铺");
        return u.shop;
    }

    /** The shop named by a request key, or the caller's own when the key is empty. */
    private User shopOf(Call c, String key) {
        User a = c.s(key).isEmpty() ? c.user : s.users.get(c.s(key));
        if (a == null || a.shop == null) throw no("1007", "店铺不存在");
        return a;
    }

    private String shopName(String id) {
        User a = s.users.get(id);
        return a == null || a.shop == null ? "" : a.shop.name;
    }

    /** The product ids of a shop's rows of one type that are on sale. */
    private List<String> onSale(User a, String type) {
        List<String> ids = new ArrayList<>();
        if (a.shop != null) for (ShopProduct sp : a.shop.products) if (sp.type.equals(type) && rowStatus(sp).equals("41")) ids.add(sp.productId);
        return ids;
    }

    /** A row's status; 42 when the product has ended (a P2P loan fully lent, a fund's raising closed). */
    private String rowStatus(ShopProduct sp) {
        boolean ended = sp.type.equals("1") ? p2pLeft(sp.productId) <= 0 : "3".equals(str(fund(sp.productId), "productState"));
        return ended ? "42" : sp.status;
    }

    /** E25, E49: {max, rows} of a shop's rows of one type and status tab (42: all of them). */
    private JsonObject shopRows(User a, String type, String status, int page) {
        List<JsonObject> rows = new ArrayList<>();
        for (ShopProduct sp : a.shop.products) {
            if (!sp.type.equals(type) || !status.equals("42") && !rowStatus(sp).equals(status)) continue;
            JsonObject v = product(type, sp.productId);
            v.addProperty("shopProductId", sp.id);
            v.addProperty("status", rowStatus(sp));
            rows.add(v);
        }
        return obj("max", pages(rows), "rows", page(rows, page));
    }

    private List<User> followers(User a) {
        List<User> out = new ArrayList<>();
        for (User u : s.users.values()) if (u.follow.equals(a.id)) out.add(u);
        return out;
    }

    private int fans(User a) {
        return a.shop.fans + followers(a).size();
    }

    private double sales(User a) {
        double sum = 0;
        for (Order o : sold(a, "")) sum += yuan(o);
        return sum;
    }

    /** Sub-agents of level "2" (parent is a) or "3" (parent's parent is a). */
    private List<User> level(User a, String level) {
        List<User> out = new ArrayList<>();
        for (User u : s.users.values()) {
            User p = s.users.get(u.parent);
            if ("2".equals(level) ? u.parent.equals(a.id) : "3".equals(level) && p != null && p.parent.equals(a.id)) out.add(u);
        }
        return out;
    }

    /** The types a user may still apply to hold as a 2nd-level agent. */
    private Set<String> applicable(User u) {
        Set<String> out = new LinkedHashSet<>(TYPES);
        out.removeAll(u.agencyTypes);
        for (Apply ap : s.applies) if (ap.fromId.equals(u.id) && ap.status.equals("1")) out.remove(ap.business);
        return out;
    }

    private static List<JsonObject> keyNames(Set<String> types) {
        List<JsonObject> out = new ArrayList<>();
        for (String t : types) out.add(obj("key", t, "name", LABELS.get(t)));
        return out;
    }

    private boolean nameTaken(String name, User except) {
        for (User u : s.users.values())
            if (u != except && u.shop != null && (u.shop.name.equals(name) || u.shop.newName.equals(name))) return true;
        return false;
    }

    /** A shop edit's status: 1 in review, 0 changed today, 2 editable. */
    private static String editStatus(String pending, String changedDay) {
        return !pending.isEmpty() ? "1" : day(System.currentTimeMillis()).equals(changedDay) ? "0" : "2";
    }

    private static void editable(String pending, String changedDay) {
        String status = editStatus(pending, changedDay);
        if (status.equals("1")) throw no("1006", "修改审核中，请稍后再试");
        if (status.equals("0")) throw no("1006", "今天已修改过，请明天再试");
    }

    // ---- I, J, K, L, M: commission, bank cards, areas, share, securities (E67-E79) ----

    private void money() {
        on("commission/dataList", LOGIN, c -> {
            List<JsonObject> rows = "2".equals(c.s("commissionType")) ? settled(c.user) : unsettled(c.user);
            return obj("totalPage", String.valueOf(pages(rows)), "commissList", page(rows, c.page("commissionPage")));
        });
        on("commission/baseMsg", LOGIN, c -> {
            List<JsonObject> open = unsettled(c.user), closed = settled(c.user);
            double a = total(open), b = total(closed);
            return obj("accountPage", String.valueOf(pages(open)), "closePage", String.valueOf(pages(closed)),
                    "commissionGrandTotal", money(a + b), "commissionForAccount", money(a), "commissionClose", money(b));
        });
        on("userBank/getUserBankList", LOGIN, c -> obj("userBankList", c.user.cardNo.isEmpty() ? new ArrayList<>()
                : Collections.singletonList(obj("bankName", c.user.cardBank, "bankCardNo", c.user.cardNo))));
        on("userBank/bindBank", LOGIN, c -> {
            String bank = bankName(c.s("bankId"));
            if (!"1".equals(c.user.rnStatus)) throw no("1006", "请先完成实名认证");
            if (!c.s("bankCardNo").matches("\\d{12,19}")) throw no("1005", "银行卡号有误");
            s.checkSms(c.s("bankPhone"), "10229", c.s("smsCode"));
            c.user.cardBank = bank;
            c.user.cardNo = c.s("bankCardNo");
            return obj();
        });
        on("userBank/bindBankP2P", LOGIN, c -> {
            bankName(c.s("bankId"));
            if (!"1".equals(c.user.rnStatus)) throw no("1006", "请先完成实名认证");
            if (c.user.p2pOpen) throw no("1006", "资金账户已开通");
            if (!c.s("bankCard").matches("\\d{12,19}")) throw no("1005", "银行卡号有误");
            s.checkSms(c.user.phone, "10228", c.s("smsCode"));
            c.user.p2pOpen = true;
            c.user.p2pCard = c.s("bankCard");
            c.user.p2pIdcard = c.s("idcard");
            return obj();
        });
        on("bank/getBankList", ANY, c -> obj("bankList", s.seed.get("banks")));
        on("area/getProvince", ANY, c -> obj("provinceList", s.seed.get("provinces")));
        on("area/getCity", ANY, c -> obj("cityList", filter("cities", "cityPid", c.s("provinceCode"))));
        on("area/getArea", ANY, c -> obj("areaList", filter("areas", "areaPid", c.s("areaPid"))));
        on("share/shareInfo", LOGIN, c -> {
            JsonObject p = product(c.s("type"), c.s("productId"));
            return obj("title", str(p, "productName"), "des", str(p, "productBrief"),
                    "url", s.url("/mobile/h5/product/" + c.s("productId") + ".htm"), "imgUrl", s.url("/mobile/img/product.png"));
        });
        on("activity/shopShareInfo", LOGIN, c -> {
            User a = c.s("agentId").isEmpty() ? attention(c.user) : agent(c.s("agentId"));
            if (a == null) throw no("1007", "店铺不存在");
            return obj("activityImgUrl", s.url(a.shop.head), "activityName", a.shop.name, "activityDes", a.shop.intro, "url", s.url(a.shop.url));
        });
        on("activityTier/getTierInfo", ANY, c -> obj("tierConditions", s.seed.get("tier")));
        on("securities/checkShopAuth", LOGIN, c -> obj("shopAuthUrl", s.url("/mobile/h5/securities/shopAuth.htm"),
                "type", shopSecurities(c), "applyOpenAccount", s.url("/mobile/h5/securities/openAccount.htm")));
    }

    private String bankName(String id) {
        for (JsonElement e : s.seed.getAsJsonArray("banks"))
            if (str(e.getAsJsonObject(), "id").equals(id)) return str(e.getAsJsonObject(), "bankName");
        throw no("1005", "请选择银行");
    }

    /** Seed rows whose key equals the value; all rows when the value is empty. */
    private List<JsonElement> filter(String list, String key, String value) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : s.seed.getAsJsonArray(list)) if (value.isEmpty() || str(e.getAsJsonObject(), key).equals(value)) out.add(e);
        return out;
    }

    private JsonArray tiers(String type) {
        JsonElement t = s.seed.getAsJsonObject("rates").get(type);
        if (t == null) throw no("1005", "产品类型有误");
        return t.getAsJsonArray();
    }

    /** The commission an agent earns on an order: the tier rate, a fifth of it from level 2, a tenth from level 3. */
    private double commission(Order o, int level) {
        double yuan = yuan(o), rate = 0;
        for (JsonElement e : tiers(o.type)) {
            JsonObject t = e.getAsJsonObject();
            if (yuan >= num(str(t, "minMoney"))) rate = num(str(t, "rate"));
        }
        return yuan * rate / 100 * (level == 1 ? 1 : level == 2 ? 0.2 : 0.1);
    }

    /** This month's and earlier unsettled commissions, per month and level, from the paid orders of a's shop and sub-agents. */
    private List<JsonObject> unsettled(User a) {
        Map<String, double[]> sums = new LinkedHashMap<>();
        for (Order o : newestFirst()) {
            User owner = s.users.get(o.shopId);
            if (owner == null || !paid(o)) continue;
            int level = owner == a ? 1 : level(a, "2").contains(owner) ? 2 : level(a, "3").contains(owner) ? 3 : 0;
            if (level == 0) continue;
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(o.time);
            double[] sum = sums.computeIfAbsent(cal.get(Calendar.YEAR) + "|" + (cal.get(Calendar.MONTH) + 1) + "|" + level, k -> new double[2]);
            sum[0] += yuan(o);
            sum[1] += commission(o, level);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, double[]> e : sums.entrySet()) {
            String[] k = e.getKey().split("\\|");
            rows.add(obj("commissionYear", k[0], "commissionMonth", k[1] + "月", "commissionType", k[2],
                    "salesAmount", money(e.getValue()[0]), "commissionmoney", money(e.getValue()[1]), "balancemoney", "0.00",
                    "reason", "当月佣金次月结算"));
        }
        return rows;
    }

    private List<JsonObject> settled(User a) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.seed.getAsJsonArray("commissions"))
            if (str(e.getAsJsonObject(), "agentId").equals(a.id)) rows.add(e.getAsJsonObject());
        return rows;
    }

    private static double total(List<JsonObject> rows) {
        double sum = 0;
        for (JsonObject r : rows) sum += num(str(r, "commissionmoney"));
        return sum;
    }

    // ---- WebView posts (server-api.md §1.5): small HTML pages ----

    private void pages() {
        s.page("/mobile/app/order/getPayInfoFund.htm", c -> {
            if (c.user == null) return html("请先登录", "");
            Order o = order(c, "2");
            JsonObject p = fund(o.productId);
            return html("订单支付", "<p>产品：" + str(p, "productName") + "</p><p>认购金额：" + amount(o.amount) + str(p, "initialAmountMonad")
                    + "</p><p>订单号：" + o.id + "</p><p>请将认购款汇入募集账户：世泽基金募集专户 6222 0000 0000 0001</p>"
                    + "<p><a href=\"javascript:orderInfo.orderDetail()\">查看订单</a></p>");
        });
        s.page("/mobile/app/p2p/addAccount.htm", c -> {
            if (c.user == null) return html("请先登录", "");
            if (!c.user.p2pOpen) return html("充值", "<p>请先开通资金账户</p>");
            double cash = num(c.s("CashAmount"));
            if (cash > 0) c.user.balance += cash;
            return html("充值成功", "<p>充值金额：" + money(cash) + "元</p><p>账户余额：" + money(c.user.balance) + "元</p>"
                    + "<p><a href=\"javascript:topUpSuccess.gotoAccount()\">查看账户</a> <a href=\"javascript:topUpSuccess.gotoBuy()\">继续出借</a></p>");
        });
        s.page("/mobile/app/p2p/payUrl.htm", c -> {
            if (c.user == null) return html("请先登录", "");
            Order o = order(c, "1");
            // po010 is still to be paid: this page pays it from the balance, once.
            String title = "订单已支付";
            if (o.status.equals("po010") && c.user.balance < o.amount)
                return html("余额不足", "<p>账户余额：" + money(c.user.balance) + "元，出借金额：" + money(o.amount) + "元，请先充值</p>"
                        + "<p><a href=\"javascript:complete.goHomePage()\">返回首页</a></p>");
            if (o.status.equals("po010")) {
                c.user.balance -= o.amount;
                o.status = "po030";
                title = "出借成功";
            }
            return html(title, "<p>产品：" + str(p2p(o.productId), "productName") + "</p><p>出借金额：" + money(o.amount)
                    + "元（已从账户余额支付）</p><p>订单号：" + o.id + "</p><p><a href=\"javascript:complete.myOrder()\">查看订单</a> "
                    + "<a href=\"javascript:complete.goHomePage()\">返回首页</a></p>");
        });
        s.page("/mobile/app/p2p/myAccount.htm", c -> c.user == null ? html("请先登录", "") : html("我的账户",
                "<p>账户余额：" + money(c.user.balance) + "元</p><p>银行卡：" + c.user.p2pCard + "</p>"
                        + "<p><a href=\"javascript:returnBtn.returnBtn()\">返回</a></p>"));
        s.page("/mobile/h5/securities/openAccount.htm", c -> securities(c, false, "证券开户"));
        s.page("/mobile/h5/securities/shopAuth.htm", c -> securities(c, true, "店铺授权"));
    }

    /** The securities state of the shop named by shopId (E79): "1" once its owner authorised it, else "0". */
    private String shopSecurities(Call c) {
        User a = agent(c.s("shopId"));
        return a == null ? "0" : a.securities;
    }

    /** The securities pages: the owner authorises his shop (state 1); a user then opens an account through it. */
    private String securities(Call c, boolean auth, String title) {
        if (c.user == null) return html("请先登录", "");
        User a = agent(c.s("shopId"));
        if (a == null) return html("店铺不存在", "");
        if (auth && a != c.user) return html("只能授权自己的店铺", "");
        if (!auth && !"1".equals(a.securities)) return html("该店铺尚未开通证券开户", "");
        a.securities = "1";
        return html(title, "<p>" + title + "已完成</p><p><a href=\"javascript:JsAuth.gotoHome()\">返回首页</a> "
                + "<a href=\"javascript:JsAuth.gotoTeamDetail()\">返回店铺</a></p>");
    }

    // ---- small helpers ----

    private User byPhone(String phone) {
        return s.user(phone);
    }

    private User known(String phone) {
        User u = byPhone(phone);
        if (u == null) throw no("1001", "该手机号尚未注册");
        return u;
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    static String mask(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(time));
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    /** An amount without a needless ".0" (fund amounts such as 100万). */
    private static String amount(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Double.compare(i < x.length ? num(x[i]) : 0, i < y.length ? num(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static <T> List<T> page(List<T> all, int page) {
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    private static int pages(List<?> all) {
        return Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
    }
}
