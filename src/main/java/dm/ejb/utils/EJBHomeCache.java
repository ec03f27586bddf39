/*
 * Finds EJB home interfaces through JNDI and keeps each one in a static table keyed by JNDI name,
 * so later requests for that name skip the naming lookup. The static getHome reads the home class
 * name from the XML settings and the server details from Env. Both getHome methods then go through
 * lookupHome. On a cache miss, lookupHome loads the home class, opens a context chosen by server
 * type, narrows the looked-up object and closes the context. Failures are rethrown as
 * DMRuntimeException carrying the JNDI name.
 */
package dm.ejb.utils;

import dm.common.DMRuntimeException;
import dm.common.Env;
import dm.common.ExCode;
import dm.ejb.common.ApplicationSettings;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Properties;

import javax.ejb.EJBHome;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

public class EJBHomeCache implements Serializable {
    /**
     * Shared by every caller and instance and keyed by JNDI name only, so a home cached for one
     * server is returned for a later request naming another server.
     */
    private static Hashtable homes = new Hashtable();

    /**
     * The bean name serves both as the JNDI name and as the XML child element that holds its
     * HOMECLASS text.
     */
    public static EJBHome getHome(String beanName) {
        String appServerIP = Env.getAppServerIP();
        String appServerPortNo = Env.getAppServerPortNo();
        String appServerName = Env.getAppServerName();
        return lookupHome(getHomeClassName(beanName), beanName,
                appServerIP, appServerPortNo, appServerName);
    }

    synchronized public EJBHome getHome(String homeClassName, String jndiName, String serverIp, String serverPort,
                                        String serverName) {
        return lookupHome(homeClassName, jndiName, serverIp, serverPort, serverName);
    }

    private static EJBHome lookupHome(String homeClassName, String jndiName, String serverIp, String serverPort, String serverName) {
        Object o = null;
        try {

            if (homes.containsKey(jndiName)) {
                return (EJBHome) homes.get(jndiName);
            } else {
                Class c = Class.forName(homeClassName);
                Context ctx = createContext(serverIp, serverPort, serverName);
                EJBHome home;
                try {
                    home = (EJBHome) PortableRemoteObject.
                            narrow(ctx.lookup(jndiName), c);
                } finally {
                    try {
                        ctx.close();
                    } catch (NamingException ignored) {
                    }
                }
                homes.put(jndiName, home);
                return home;
            }
        }
        catch (java.lang.ClassNotFoundException cnfe) {
            Object[] os = new Object[]{jndiName};
            throw new DMRuntimeException(new ExCode("error.ejb.lookup", os), cnfe);
        }
        catch (NamingException nme) {
            Object[] os = new Object[]{jndiName};
            throw new DMRuntimeException(new ExCode("error.ejb.lookup", os), nme);
        }
    }

    private static String getHomeClassName(String beanName) {
        return (ApplicationSettings.DMXML.getRootElement().getChild(beanName)).
                getChild("HOMECLASS").getTextTrim();
    }

    private static Context createContext(String serverIp, String serverPort, String serverName) throws NamingException {
        Context ctxt = null;
        // JBoss, Oracle and WebSphere use the environment from Env. WebLogic builds its provider
        // URL as ip:port, for example host and 7001 give host:7001. Names compare
        // case-insensitively, and any other name throws.
        if (serverName.equalsIgnoreCase("JBOSS") || serverName.equalsIgnoreCase("ORA_APP_SERVER")
                || serverName.equalsIgnoreCase("WEBSPHERE")) {
            ctxt = new InitialContext(Env.getInitialContextEnv());
        } else if (serverName.equalsIgnoreCase("WEBLOGIC")) {
            Properties properties = new Properties();
            properties.put
                    ("java.naming.factory.initial",
                            "weblogic.jndi.WLInitialContextFactory");
            properties.put
                    ("java.naming.provider.url", serverIp + ":" + serverPort);
            ctxt = new InitialContext(properties);
        } else {
            Object[] os = new Object[]{serverName};
            throw new DMRuntimeException(new ExCode("unsupported.app.server", os));
        }
        return ctxt;
    }
}
