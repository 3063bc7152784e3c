package policy;

/** How WeChat login runs: "xcx" through the mini program, anything else through the app. */
public class MiniProgramConfig {
    private static final MiniProgramConfig INSTANCE = new MiniProgramConfig();
    private String appType;

    public static MiniProgramConfig getInstance() {
        return INSTANCE;
    }

    public String getAppType() {
        return appType;
    }
}
