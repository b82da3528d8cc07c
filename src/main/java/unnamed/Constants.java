package unnamed;

public class Constants {

    public static class Result {
        /**
         * A screen that answers this closes the screen that started it (BaseActivity).
         */
        public static final int resultOk = 2000;
    }

    public static class Share {
        public static final String shareText = "我在用《小学数学课堂》学数学，同步课程、奥数专题、小故事大道理都有，快来一起学吧！"
                + "https://a.app.qq.com/o/simple.jsp?pkgname=cn.albedor.primarymath.mathcourse";
    }
}
