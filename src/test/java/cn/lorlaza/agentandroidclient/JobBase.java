package cn.lorlaza.agentandroidclient;

import cn.lorlaza.agentandroidclient.appliction.App;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Each job's test runs the app under Robolectric against the server stand-in, started anew for each test class. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobBase {
    protected static StubServer server;
    private static Class<?> serverOf;

    @Before
    public void pointTheAppAtTheServer() {
        if (serverOf != getClass()) {
            if (server != null) server.stop();
            server = StubServer.start();
            serverOf = getClass();
        }
        System.setProperty("okgo.host", server.baseUrl());
    }

    /** The app holds the token of a user that the server knows (registered before the job starts). */
    protected static String logIn(String phone) {
        String token = server.loggedIn(phone, "abc123");
        App.getApplication().setToken(token);
        return token;
    }
}
