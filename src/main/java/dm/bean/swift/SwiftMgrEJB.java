/*
 * Checks a SWIFT message detail against stored gateway and message-code data, and lists
 * sender-to-receiver information rows, with every lookup built by query-by-example. Each helper
 * asks QueryByExample for an example object of a class held in a static field and sets the
 * criteria on it. It then hands the query to getDataMgr() for a row count, a single row or a list.
 * getSwiftData runs its checks as a chain and stops at the first failure with DMEjbException, and
 * each SQLException is rewrapped as DMEjbException with the error.fetch.table code and a table
 * name.
 */
package dm.bean.swift;

import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.swift.Gateway;
import dm.persist.swift.MessageCode;
import dm.persist.swift.MessageDetail;
import dm.persist.swift.SenderToReceiverInformation;

import java.rmi.RemoteException;
import java.sql.SQLException;

public class SwiftMgrEJB extends DMBean
{
	/**
	 * Static and shared by all instances, these fields stay null until first use, when the ternary
	 * at each call site fills them through classForName. If two first uses race, both store the
	 * same Class object that Class.forName returns for that loader.
	 */
	public static Class gatewayClass;
	public static Class messageCodeClass;
	public static Class senderToReceiverInformationClass;

	/**
	 * The checks run in a fixed order: gateway, then message code for that gateway, then minimum
	 * amount. Only the first failure is reported. The gateway check must come before fetchGateway so
	 * that fetchGateway only looks up a gateway that has at least one row.
	 */
	public void getSwiftData(MessageDetail messageDetail) throws RemoteException
	{
		if(!gatewayExists(messageDetail.getGateway()))
		{
			throw new DMEjbException("Invalid Gateway code");
		}

		if(!isValidMessageCode(messageDetail.getMessagecode(),messageDetail.getGateway()))
		{
			throw new DMEjbException("Invalid Message code");
		}

		double minimumAmount = fetchGateway(messageDetail.getGateway()).getMinimumAmount();

		// Double.parseDouble throws NumberFormatException on non-numeric text and
		// NullPointerException on null, and neither is wrapped as DMEjbException. The test is
		// strict: with a minimum of 1000, "1000" passes and "999.99" is rejected.
		if(Double.parseDouble(messageDetail.getFundtrfamt())  < minimumAmount)
		{
			throw new DMEjbException("Transfer Amount can not be less then minimum amount");

		}
	}

	private Gateway fetchGateway(String gateway) throws RemoteException
	{
		QueryByExample qbe=new QueryByExample();
		// The setter on the next line gives the query its criterion, because qbe goes on to getPO
		// with no other change.
		Gateway gateway1 =(Gateway)qbe.makeExamplePO(gatewayClass == null?(gatewayClass = classForName("dm.persist.swift.Gateway")):gatewayClass );
		gateway1.setGateway(gateway);

		try
		{
			gateway1 = (Gateway)getDataMgr().getPO(qbe);
		}
		catch(SQLException sqExc)
		{
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"GATEWAY"}),sqExc);
		}

		return gateway1;
	}

	private boolean isValidMessageCode(String messageCode,String gateway) throws RemoteException
	{
		QueryByExample qbe=new QueryByExample();
		MessageCode messageCodePo;
		int recCount = 0;
	
		try
		{
			messageCodePo=(MessageCode)qbe.makeExamplePO(messageCodeClass == null?(messageCodeClass = classForName("dm.persist.swift.MessageCode")):messageCodeClass  );
			messageCodePo.setMessageCode(messageCode);
			messageCodePo.setGateway(gateway);
			// Counts rows that match both the code and the gateway, so a code that exists only
			// under another gateway counts 0 and fails.
			recCount = getDataMgr().getCountRows(qbe);
		}
		catch(SQLException sqExc)
		{
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"TRANSFERDETAIL"}),sqExc);
		}
	
		if(recCount == 0)
			return false;
	
		return true; 
	}							
	
	private boolean gatewayExists(String gateway) throws RemoteException
	{
		QueryByExample qbe=new QueryByExample();
		Gateway gateway1;
		int recCount = 0;
	
		try
		{
			gateway1=(Gateway)qbe.makeExamplePO(gatewayClass == null?(gatewayClass = classForName("dm.persist.swift.Gateway")):gatewayClass  );
			gateway1.setGateway(gateway );
			recCount = getDataMgr().getCountRows(qbe);
		}
		catch(SQLException sqExc)
		{
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"TRANSFERDETAIL"}),sqExc);
		}
	
		if(recCount == 0)
			return false;
	
		return true; 
	}	

	public SenderToReceiverInformation[] fetchAdditionalInfo(String bank,String gateway,String branch) throws RemoteException
	{
		QueryByExample qbe=new QueryByExample();
		SenderToReceiverInformation[] senderToReceiverInformationArr =  null;

		// Bank and gateway become the criteria, and getPOList's result is cast to the array type.
		SenderToReceiverInformation senderToReceiverInformation =(SenderToReceiverInformation)qbe.makeExamplePO(senderToReceiverInformationClass == null?(senderToReceiverInformationClass = classForName("dm.persist.swift.SenderToReceiverInformation")):senderToReceiverInformationClass );

		senderToReceiverInformation.setBank(bank);
		senderToReceiverInformation.setGateway(gateway);
	
		try
		{
			senderToReceiverInformationArr=(SenderToReceiverInformation[])getDataMgr().getPOList(qbe);
		}
		catch(SQLException sqExc)
		{
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"SENDRTORECVRINFO"}),sqExc);
		}
	
		return senderToReceiverInformationArr;
	}	

	public static Class classForName(String className)
	{
		try
		{
			// Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the
			// lazy initialisers need no throws clause; only the message is carried over.
			return Class.forName(className);
		}
		catch (ClassNotFoundException cnfExc)
		{
			throw new NoClassDefFoundError(cnfExc.getMessage());
		}
	}

}
