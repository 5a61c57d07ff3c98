/*
 * The shop server stand-in's account and wallet endpoints: getcode, regist, login, forget,
 * editinfo, editpaypwd, fee, wallet. SMS is a device, so getcode prints the code to the log.
 */
package shopserver;

import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import static shopserver.ShopServer.refuse;

final class AccountApis {
    private static final Random RANDOM = new Random();

    static void register(ShopServer s) {
        Store st = s.store;

        // getcode: phone, stype ("0" register, "2" new phone: a taken phone is refused; "1" forgotten password, "3" pay password)
        // -> "短信发送成功"; the 6-digit code goes to the log
        s.on("getcode", r -> {
            String phone = phone(r.s("phone"));
            if (r.s("stype").matches("[02]") && st.userByPhone(phone) != null) throw refuse("该手机号已注册");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            st.codes.put(phone, code);
            System.out.println("[短信] " + phone + " 验证码：" + code);
            return "短信发送成功";
        });

        // regist: nickname, phone, pwd, scode, paypwd -> WFAccount{seqid,phone,nick_name,email} (no password)
        s.on("regist", r -> {
            if (r.s("nickname").isEmpty()) throw refuse("请填写姓名");
            String phone = phone(r.s("phone"));
            if (st.userByPhone(phone) != null) throw refuse("该手机号已注册");
            pwd(r.s("pwd"));
            if (!r.s("paypwd").matches("\\d{6}")) throw refuse("支付密码为6位数字");
            st.checkCode(phone, r.s("scode"));
            JSONObject u = new JSONObject(true);
            u.put("seqid", st.next());
            u.put("phone", phone);
            u.put("pwd", r.s("pwd"));
            u.put("paypwd", r.s("paypwd"));
            u.put("nick_name", r.s("nickname"));
            u.put("fee", 0.0);
            st.users.add(u);
            return Store.account(u);
        });

        // login: phone, pwd (as RegApi sends it, plain) -> WFAccount; unknown phone or wrong password refused
        s.on("login", r -> {
            JSONObject u = st.userByPhone(r.s("phone"));
            if (u == null) throw refuse("该手机号未注册");
            if (!u.getString("pwd").equals(r.s("pwd"))) throw refuse("密码错误");
            return Store.account(u);
        });

        // forget: phone, scode, new_pwd, confirm_pwd -> "密码修改成功"
        s.on("forget", r -> {
            JSONObject u = st.userByPhone(r.s("phone"));
            if (u == null) throw refuse("该手机号未注册");
            pwd(r.s("new_pwd"));
            if (!r.s("new_pwd").equals(r.s("confirm_pwd"))) throw refuse("两次输入的密码不一致");
            st.checkCode(u.getString("phone"), r.s("scode"));
            u.put("pwd", r.s("new_pwd"));
            return "密码修改成功";
        });

        // editinfo: user_id, stype 0 (old_pwd, new_pwd, confirm_pwd) | 1 (newphone, scode sent to newphone) | 2 (email) -> the updated WFAccount
        s.on("editinfo", r -> {
            JSONObject u = st.user(r);
            switch (r.i("stype")) {
                case 0:
                    if (!u.getString("pwd").equals(r.s("old_pwd"))) throw refuse("原密码错误");
                    pwd(r.s("new_pwd"));
                    if (!r.s("new_pwd").equals(r.s("confirm_pwd"))) throw refuse("两次输入的密码不一致");
                    u.put("pwd", r.s("new_pwd"));
                    break;
                case 1:
                    String phone = phone(r.s("newphone"));
                    if (st.userByPhone(phone) != null) throw refuse("该手机号已注册");
                    st.checkCode(phone, r.s("scode"));
                    u.put("phone", phone);
                    break;
                case 2:
                    if (!r.s("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw refuse("邮箱格式不正确");
                    u.put("email", r.s("email"));
                    break;
                default:
                    throw refuse("修改类型错误");
            }
            return Store.account(u);
        });

        // editpaypwd: phone, scode, pay_pwd (6 digits) -> "支付密码修改成功"
        s.on("editpaypwd", r -> {
            JSONObject u = st.userByPhone(r.s("phone"));
            if (u == null) throw refuse("该手机号未注册");
            if (!r.s("pay_pwd").matches("\\d{6}")) throw refuse("支付密码为6位数字");
            st.checkCode(u.getString("phone"), r.s("scode"));
            u.put("paypwd", r.s("pay_pwd"));
            return "支付密码修改成功";
        });

        // fee: user_id, pwd (MD5 of the login password) -> the wallet balance (number)
        s.on("fee", r -> {
            JSONObject u = st.user(r);
            if (!Store.md5(u.getString("pwd")).equalsIgnoreCase(r.s("pwd"))) throw refuse("账户验证失败，请重新登录");
            return u.get("fee");
        });

        // wallet: user_id, currpage -> [WalletRecord{title,fee (+in/-out),balance,createtime}], newest first, 10 a page
        s.on("wallet", r -> {
            List<JSONObject> l = Store.mine(st.records, st.user(r));
            Collections.reverse(l);
            return Store.page(l, r.i("currpage"), 10);
        });
    }

    static String phone(String phone) {
        if (!phone.matches("1\\d{10}")) throw refuse("手机号格式不正确");
        return phone;
    }

    private static void pwd(String pwd) {
        if (pwd.length() < 6 || pwd.length() > 12) throw refuse("密码长度为6~12位");
    }
}
