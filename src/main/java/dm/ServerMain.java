package dm;

import dm.ejb.common.ApplicationSettings;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.openejb.assembler.classic.Assembler;
import org.apache.openejb.config.ConfigurationFactory;
import org.apache.openejb.config.EjbModule;
import org.apache.openejb.config.ReadDescriptors;
import org.apache.openejb.jee.ContainerTransaction;
import org.apache.openejb.jee.EjbJar;
import org.apache.openejb.jee.EnterpriseBean;
import org.apache.openejb.jee.Method;
import org.apache.openejb.loader.SystemInstance;

/**
 * Starts the server: boots the embedded OpenEJB container with config/dm.properties (system
 * properties win), deploys each session bean of META-INF/ejb-jar.xml (a bean the build lacks, or
 * lacks methods of, is logged and left out), builds DMXML from KEYSTORE (ApplicationSettings.perform)
 * and serves over ejbd until the JVM is stopped.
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

		// one module per bean, so that a bean whose classes or methods the build lacks leaves the
		// others deployed
		Assembler assembler = SystemInstance.get().getComponent(Assembler.class);
		EjbJar ejbJar = ReadDescriptors.readEjbJar(ServerMain.class.getResourceAsStream("/META-INF/ejb-jar.xml"));
		for (EnterpriseBean bean : ejbJar.getEnterpriseBeans()) {
			EjbJar module = new EjbJar(bean.getEjbName());
			module.addEnterpriseBean(bean);
			for (ContainerTransaction ct : ejbJar.getAssemblyDescriptor().getContainerTransaction())
				for (Method m : ct.getMethod())
					if (m.getEjbName().equals(bean.getEjbName()))
						module.getAssemblyDescriptor().getContainerTransaction().add(new ContainerTransaction(ct.getTransAttribute(), m));
			try {
				assembler.createApplication(new ConfigurationFactory().configureApplication(new EjbModule(module)));
			} catch (Exception | LinkageError e) {
				System.out.println("Not deploying " + bean.getEjbName() + ": " + e);
			}
		}

		ApplicationSettings appSettings = new ApplicationSettings();
		appSettings.perform();
		appSettings.loadProperty(ServerMain.class.getResourceAsStream("/config/mastermaint.properties"));
		return ctx;
	}
}
