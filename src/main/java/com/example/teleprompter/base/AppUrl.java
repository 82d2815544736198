/*
 * Collects the server endpoint URLs as string constants, each built by appending a path to one
 * base address. The base is read once, when the class is initialised, from the system property
 * teleprompter.baseurl, with a built-in default. Every endpoint is then fixed for the life of the
 * process, so the property has to be set before any constant here is first touched. Paths ending
 * in '/' are joined as they stand, so any segment added later follows that slash directly.
 */
package com.example.teleprompter.base;

/**
 * All fields are plain concatenations. BASEURL therefore has to end in '/', or the host runs
 * straight into "user/" and every endpoint breaks.
 */
public class AppUrl {

    //基地址
    public final static String BASEURL=System.getProperty("teleprompter.baseurl", "https://203.0.113.10:6001/");

    /**
     * This is the same prefix that weiPay extends with "wxPay/".
     */
    public final static String CodeNoauth=BASEURL+"user/weixin/";

    //轮播图列表
    public final static String Banner=BASEURL+"user/ma-carousel/list";

    //历史
    public final static String InviteHistory=BASEURL+"user/api-history/selectHistory/";

    //邀请码
    public final static String InviteCode=BASEURL+"user/invite-sign/secondInvite";

    //扣减总收益
    public final static String ReduceTotal=BASEURL+"user/total-reward/reduceTotalAmt";

    //查询总收益
    public final static String InviterAll=BASEURL+"user/total-reward/selectTotal/";

    //登录
    public final static String Login=BASEURL+"user/ums-member/loginTest";

    //发送消息
    public final static String SendMessage=BASEURL+"user/message-login/sendMessage/";

    //验证消息
    public final static String checkCode=BASEURL+"user/message-login/checkCode/";

    //提现设置
    public final static String TiXianMoneyList=BASEURL+"user/cash-set/getList";

    //提现列表
    public final static String TiXianList=BASEURL+"user/cash-out/listByAccountId/";

    //更改台词
    public final static String ChangeWord=BASEURL+"user/words-content/updateDetail";

    //删除台词
    public final static String DelWord=BASEURL+"user/words-content/deleteDetail/";

    //保存台词
    public final static String SaveWord=BASEURL+"user/words-content/saveWord";

    //搜索台词
    public final static String SearchWord=BASEURL+"user/words-content/selectWords/";

    //台词列表
    public final static String WordList=BASEURL+"user/words-content/selectList/";

    //查询用户
    public final static String QueryMemberMsg=BASEURL+"user/ma-user/selectUser/";

    //保存用户
    public final static String SaveUser=BASEURL+"user/ma-user/saveUser";

    //协议
    public final static String Agreement=BASEURL+"user/ts-protocol/info/";

    //提交订单
    public final static String SaveOrder=BASEURL+"user/ma-order/saveOrder";

    //微信支付
    public final static String weiPay=BASEURL+"user/weixin/wxPay/";

    //视频列表
    public final static String VideoList=BASEURL+"user/ma-video/selectList";

    //会员价格
    public final static String MemberPrice=BASEURL+"user/jg-member/selectDetail";

    //绑定手机
    public final static String BindPhone=BASEURL+"user/binding/save";

    //验证手机
    public final static String CheckPhone=BASEURL+"user/binding/checkPhone";

    //个人信息
    public final static String PersonMsg=BASEURL+"user/ums-member/info";

    //开通会员
    public final static String OpenMember=BASEURL+"user/ma-user/openMember";
}
