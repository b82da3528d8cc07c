/*
 * Holds three fixed HTML texts as constants, ready for Html.fromHtml; DisplayProtocolActivity
 * shows privacyPolicy.
 */
package unnamed;

public class AgreementConfig {

    /**
     * The nested class only groups the strings and has no instance state.
     */
    public static class Html {
        public static final String userAgreement = "<h3>用户协议</h3>"
                + "<p>欢迎使用本软件。本软件为小学生提供数学学习内容，仅供个人学习使用。</p>"
                + "<p>请勿将软件内容用于商业用途。使用本软件即表示您同意本协议。</p>";
        public static final String userManual = "<h3>用户手册</h3>"
                + "<p>首页可选择年级学期，进入课程章节和挑战奥数；专题页和学习页按主题列出学习资料。</p>"
                + "<p>我的页面可以签到领学币、查看VIP和反馈意见。</p>";
        public static final String privacyPolicy = "<h3>隐私政策</h3>"
                + "<p>本软件不收集您的姓名、电话等个人信息。日记、笔记和学习记录只保存在您的设备上。</p>"
                + "<p>统计服务仅用于了解功能使用情况，不含个人身份信息。</p>";
    }
}
