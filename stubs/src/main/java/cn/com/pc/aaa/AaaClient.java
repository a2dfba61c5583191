package cn.com.pc.aaa;

/**
 * Stand-in for the maker's sign-in (AAA) client: the global token is the one set as aaa.token.
 */
public class AaaClient {
    private final String token;

    public AaaClient(String token) {
        this.token = token;
    }

    public String getGlobalToken() {
        return token;
    }
}
