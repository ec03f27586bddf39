package dm;

import dm.ejb.common.ApplicationSettings;

import java.lang.reflect.Method;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.ejb.EJBObject;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.openejb.assembler.classic.Assembler;
import org.apache.openejb.config.ConfigurationFactory;
import org.apache.openejb.config.EjbModule;
import org.apache.openejb.config.ReadDescriptors;
import org.apache.openejb.jee.ContainerTransaction;
import org.apache.openejb.jee.EjbJar;
import org.apache.openejb.jee.EnterpriseBean;
import org.apache.openejb.jee.SessionBean;
import org.apache.openejb.loader.SystemInstance;

/**
 * Starts the server: boots the embedded OpenEJB container with config/dm.properties (system
 * properties win), deploys the session beans of META-INF/ejb-jar.xml whose classes are in the
 * build, builds DMXML from KEYSTORE (ApplicationSettings.perform) and serves over ejbd until the
 * JVM is stopped.
 */
public class ServerMain {

	public static void main(String[] args) throws Exception {
		start();
		Thread.currentThread().join();
	}

	public static Context start() throws Exception {
		Properties p = new Properties();
		ResourceBundle settings = ResourceBundle.getBundle("config.dm");
		for (String key : settings.keySet())
			p.put(key.trim(), settings.getString(key).trim());
		p.putAll(System.getProperties());
		// ApplicationSettings.perform does new InitialContext() without settings
		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, p.getProperty(Context.INITIAL_CONTEXT_FACTORY));
		Context ctx = new InitialContext(p);

		EjbJar ejbJar = ReadDescriptors.readEjbJar(ServerMain.class.getResourceAsStream("/META-INF/ejb-jar.xml"));
		for (EnterpriseBean bean : ejbJar.getEnterpriseBeans()) {
			String missing = missingPart((SessionBean) bean);
			if (missing != null) {
				System.out.println("Not deploying " + bean.getEjbName() + ": " + missing);
				ejbJar.removeEnterpriseBean(bean.getEjbName());
			}
		}
		for (ContainerTransaction ct : ejbJar.getAssemblyDescriptor().getContainerTransaction())
			ct.getMethod().removeIf(m -> ejbJar.getEnterpriseBean(m.getEjbName()) == null);
		SystemInstance.get().getComponent(Assembler.class)
				.createApplication(new ConfigurationFactory().configureApplication(new EjbModule(ServerMain.class.getClassLoader(), "dm", ejbJar, null)));

		new ApplicationSettings().perform();
		return ctx;
	}

	/** The first class or remote method the build lacks for this bean, or null. */
	private static String missingPart(SessionBean bean) {
		String name = bean.getEjbClass();
		try {
			Class<?> beanClass = Class.forName(name);
			name = bean.getHome();
			Class.forName(name);
			name = bean.getRemote();
			for (Method m : Class.forName(name).getMethods()) {
				if (m.getDeclaringClass() == EJBObject.class)
					continue;
				try {
					beanClass.getMethod(m.getName(), m.getParameterTypes());
				} catch (NoSuchMethodException e) {
					return "no method " + m;
				}
			}
			return null;
		} catch (ClassNotFoundException | LinkageError e) {
			return name + " not in the build (" + e + ")";
		}
	}
}
