package dm.ejb.accounts;
import dm.bean.cache.AppParams;
import dm.common.DateUtil;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.trans.GenerateTransferFromClosingCtlr;
import dm.ejb.trans.GenerateTransferFromClosingCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountKey;
import dm.persist.common.Module;
import dm.persist.common.SPInfo;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

import unnamed.TransactionGenerator;

public class DDAccountClosingCtlrEJB implements SessionBean {
    private SessionContext sessionContext;
    public static Class homeInterfaceClass;
    public static Class remoteInterfaceClass;
    public static Class beanClass;

	/**
	 * This posts every voucher for closing a term deposit with renewal, closes the account, and
	 * records the batch numbers in closingKeys. It authorises the batches unless strCloseAuthReqd
	 * is "Y". collList must hold at least seven entries, in this order: account keys, amounts, an
	 * order list, customer and new-account params, closing keys, an exception DHash, and an
	 * optional GL row. It returns the cash and transfer batch numbers under "lngCash" and
	 * "lngTrans". Any failure is rethrown as an EJBException.
	 */
	public java.util.Hashtable addTransactionTDsRenew(ArrayList collList) throws Exception
	{
		// All transfer vouchers share one batch. Each posting step creates the header only while
		// this is still 0.
		long lngTransferBatchNo = 0;
		long lngCashBatchNo		= 0;
		Hashtable accountParams	= (Hashtable) collList.get(0);
		Hashtable htblAddParams	= (Hashtable) collList.get(1);
		ArrayList orderColl		= (ArrayList) collList.get(2);
		Hashtable acctParams	= (Hashtable) collList.get(3);
		Hashtable closingKeys	= (Hashtable) collList.get(4);
		DHash dhExep			= (DHash) collList.get(5);
		CalculateCtlr 		calcCtlr 			= null;
		GenerateTransferFromClosingCtlr	objGenerateTransferFromClosingCtlr	=null;
		java.util.Hashtable result		= new java.util.Hashtable();
		try{
			EJBHomeCache ejbHome 				= new EJBHomeCache();
			TDAccountRenewalCtlr CtlrObj = ((TDAccountRenewalCtlrHome) ejbHome.getHome("dm.ejb.accounts.TDAccountRenewalCtlrHome","TDAccountRenewalCtlr",
									DMServers.SERVERIP, DMServers.PORTNO,DMServers.SERVERNAME)).create();

			objGenerateTransferFromClosingCtlr = ((GenerateTransferFromClosingCtlrHome) ejbHome.getHome("dm.ejb.trans.GenerateTransferFromClosingCtlrHome",
                            "GenerateTransferFromClosingCtlr",
							 DMServers.SERVERIP,
							 DMServers.PORTNO,
							 DMServers.SERVERNAME)).create();

			calcCtlr = ((CalculateCtlrHome) ejbHome.getHome("dm.ejb.common.CalculateCtlrHome", "CalculateCtlr",
						DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME)).create();

			((MainCtlrHome) ejbHome.getHome("dm.ejb.common.MainCtlrHome","MainCtlr",
						DMServers.SERVERIP, DMServers.PORTNO,DMServers.SERVERNAME)).create();
            TransactionGenerator voucherGenerator 		= new TransactionGenerator();
			String strBank 								= (String) accountParams.get("Bank");
			String strBranch 							= (String) accountParams.get("Branch");
			String strModule 							= (String) accountParams.get("Module");
			String strScheme 							= (String) accountParams.get("Scheme");
			String strAccountNo 						= (String) accountParams.get("AccountNo");
			String strTrimmedAccountNo					= strAccountNo.trim();
			// The casts below make these keys mandatory. A missing key throws
			// NullPointerException, which ends as an EJBException.
			long lngAccountISN 							= ((Long) accountParams.get("AccountISN")).longValue();
			String strUserCode 							= (String) accountParams.get("UserCode");
			String strModePayment 						= (String) htblAddParams.get("strModePayment");
			String strCurrCode 							= (String) htblAddParams.get("strCurrCode");
			double dblExchRate 							= ((Double) htblAddParams.get("dblExchRate")).doubleValue();
			double dblTotalInterest 					= ((Double) htblAddParams.get("dblTotalInterest")).doubleValue();
			double dblPayableAmount 					= ((Double) htblAddParams.get("dblPayableAmount")).doubleValue();
			double dblTotalCharges		 				= ((Double) htblAddParams.get("dblTotalCharges")).doubleValue();
			double dblTDAmountPayable 					= ((Double) htblAddParams.get("dblTDAmountPayable")).doubleValue();
			double dblInterestAmount 					= ((Double) htblAddParams.get("InterestAmount")).doubleValue();
			double dblPayableInterest 					= ((Double) htblAddParams.get("PayableInterest")).doubleValue();
			double dblPenalCharges 						= ((Double) htblAddParams.get("dblPenalCharges")).doubleValue();
			double dblRenewalAmount 					= ((Double) htblAddParams.get("dblRenewalAmount")).doubleValue();
			double dblInterestPayable 					= ((Double) htblAddParams.get("dblInterestPayable")).doubleValue();
			double dblExcessAmount 						= ((Double) htblAddParams.get("dblExcessAmount")).doubleValue();
			double dblTDSAmount							= ((Double) htblAddParams.get("dblTDSAmount")).doubleValue();

			int intTdsExcessFlag =0;

			// interest on TDS for schemes with TDS for compounding
			double dblInterestOnTDS = ((Double) htblAddParams.get("interestOnTDS")).doubleValue();

			Date dtCurrentDate = (Date) htblAddParams.get("dtCurrentDate");
			String strRemoteBranch = (String) accountParams.get("strRemoteBranch");
			String strRemoteFlag = (String) accountParams.get("strRemoteFlag");

			// The check here ignores case, but the later transfer-mode blocks compare with
			// equals("T"). A lowercase "t" therefore runs only this block.
			if(strModePayment.equalsIgnoreCase("T"))
			{
				long lngAccISN = ((Long) accountParams.get("AccountISN")).longValue();
				Module objModuleObject=AppParams.getModule(strBank,strModule);

				RowSet rWSclosingTemp =null;
				// For remote closures the closing rows are read with the remote branch. The same
				// rule applies when the account is closed further down.
				if(strRemoteFlag !=null && strRemoteFlag.equalsIgnoreCase("true")){
					accountParams.put("strRemoteBranch",strRemoteBranch);
					rWSclosingTemp =objGenerateTransferFromClosingCtlr.getClosingTemp(strBank,strRemoteBranch,lngAccISN);
				}
				else{
					rWSclosingTemp =objGenerateTransferFromClosingCtlr.getClosingTemp(strBank,strBranch,lngAccISN);
				}

				if(rWSclosingTemp!=null){
					rWSclosingTemp.beforeFirst();
				}
				if(rWSclosingTemp!=null && rWSclosingTemp.next())
				{
					// The first next() only tests that rows exist. The cursor is reset so the loop
					// below starts at the first row.
					rWSclosingTemp.beforeFirst();
					rWSclosingTemp.first();
					String strTempTransferModule=rWSclosingTemp.getString("TransferModule");
					rWSclosingTemp.beforeFirst();

					// clear interest products of term loans that take interest as and when
					while(rWSclosingTemp.next()){
						// This picks out term-loan transfer targets whose implemented scheme takes
						// interest as and when ("A"). Rows for the closing account's own ISN are
						// excluded.
						Module objModule=AppParams.getModule(rWSclosingTemp.getString("TRANSFERBANK"),rWSclosingTemp.getString("TransferModule"));
						String mdldesc=objModule.getProductType();
						String mdltypedesc=AppParams.getImplementedScheme(rWSclosingTemp.getString("TRANSFERBANK"),
							rWSclosingTemp.getString("TRANSFERBRANCH"),rWSclosingTemp.getString("TRANSFERMODULE"),rWSclosingTemp.getString("TRANSFERSCHEME")).getInterestAsAndWhen();

						if(rWSclosingTemp.getString("TransferModule")!=null)
						{
							String strTempTransferModule1 = rWSclosingTemp.getString("TransferModule");
							if(mdldesc.equalsIgnoreCase("TL") && mdltypedesc != null && mdltypedesc.equalsIgnoreCase("A")
									&& lngAccountISN!=rWSclosingTemp.getLong("TRANSFERACCOUNTISN"))
							{
								String strTempTransferBank=rWSclosingTemp.getString("TRANSFERBANK");
								String strTempTransferBranch=rWSclosingTemp.getString("TRANSFERBRANCH");
								String strTempTransferScheme=rWSclosingTemp.getString("TRANSFERSCHEME");
								String strTempTransferAccNo=rWSclosingTemp.getString("TRANSFERACCOUNTNO");
								double dblTempTransferAmt=rWSclosingTemp.getDouble("TRANSAMT");
								deleteInterestProducts(
									strTempTransferBank,
									strTempTransferBranch,
									strTempTransferModule1,
									strTempTransferScheme,
									rWSclosingTemp.getLong("TRANSFERACCOUNTISN"));
							}
						}
					}
				}

				// Nothing has assigned the transfer batch yet, so this always creates it in
				// transfer mode. The as-and-when interest procedure below needs the batch number.
				if(lngTransferBatchNo==0){
					System.out.println("     Create very first batch no for TDTL  addTransactionTDClose  createTransferHeader("+accountParams+","+ strUserCode);
					lngTransferBatchNo	=	createTransferHeader(accountParams,strUserCode);
					System.out.println("      lngTransferBatchNo ="+lngTransferBatchNo);
					// The as-and-when interest procedure runs only when the payable and renewal
					// amounts differ.
					if(dblPayableAmount!=dblRenewalAmount){
						String strbatNo=""+lngTransferBatchNo;
						RowSet rWScclosingTemp=null;
						if(strRemoteFlag !=null && strRemoteFlag.equalsIgnoreCase("true")){
							rWScclosingTemp =objGenerateTransferFromClosingCtlr.getClosingTemp(strBank,strRemoteBranch,lngAccISN);
						}
						else{
							rWScclosingTemp=objGenerateTransferFromClosingCtlr.getClosingTemp(strBank,strBranch,lngAccISN);
						}

						if(rWScclosingTemp!=null && rWScclosingTemp.next()){
							rWScclosingTemp.beforeFirst();
							rWScclosingTemp.first();
							String strTempTransferModule1=rWScclosingTemp.getString("TransferModule");
							rWScclosingTemp.beforeFirst();
							while(rWScclosingTemp.next()){
								Module objModule1=AppParams.getModule(rWScclosingTemp.getString("TRANSFERBANK"),rWScclosingTemp.getString("TransferModule"));
								String mdldesc1=objModule1.getProductType();
								String mdltypedesc1=AppParams.getImplementedScheme(rWScclosingTemp.getString("TRANSFERBANK"),
									rWScclosingTemp.getString("TRANSFERBRANCH"),rWScclosingTemp.getString("TRANSFERMODULE"),rWScclosingTemp.getString("TRANSFERSCHEME")).getInterestAsAndWhen();

								if(rWScclosingTemp.getString("TransferModule")!=null)
								{
									String strTempTransferModule2 = rWScclosingTemp.getString("TransferModule");
									if(mdldesc1.equalsIgnoreCase("TL") && mdltypedesc1 != null&& mdltypedesc1.equalsIgnoreCase("A")
											&& lngAccountISN!=rWScclosingTemp.getLong("TRANSFERACCOUNTISN"))
									{
										String strTempTransferBank=rWScclosingTemp.getString("TRANSFERBANK");
										String strTempTransferBranch=rWScclosingTemp.getString("TRANSFERBRANCH");
										String strTempTransferScheme=rWScclosingTemp.getString("TRANSFERSCHEME");
										String strTempTransferAccNo=rWScclosingTemp.getString("TRANSFERACCOUNTNO");
										double dblTempTransferAmt=rWScclosingTemp.getDouble("TRANSAMT");
										long lngTransferAccIsn1=rWScclosingTemp.getLong("TRANSFERACCOUNTISN");
										// interest products are cleared before and after the as-and-when interest procedure
										deleteInterestProducts(
											strTempTransferBank,
											strTempTransferBranch,
											strTempTransferModule2,
											strTempTransferScheme,
											lngTransferAccIsn1);
										Object[] procParams = {strTempTransferBank, strTempTransferBranch, strTempTransferModule2,
												strTempTransferScheme, strTempTransferAccNo, strbatNo, new Double(dblTempTransferAmt),
												strUserCode, dtCurrentDate};
										int[] procParamTypes = {4, 4, 4, 4, 4, 12};
										try{
											// Any failure of the procedure aborts the whole
											// closure as an EJBException.
											SPInfo spInfo = getProcedureCaller().callProcedure(
													"{call DMSP_BIFINTCRASONWHEN(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}",
													procParams, procParamTypes);
											System.out.println("outparams.."+spInfo.getOutParamVals());
											spInfo.getOutParamVals();
										}
										catch(Exception exep){
											System.out.println("Exception :"+exep);
											throw new EJBException("callProcedure failed");
										}
										deleteInterestProducts(
											strTempTransferBank,
											strTempTransferBranch,
											strTempTransferModule2,
											strTempTransferScheme,
											lngTransferAccIsn1);
									}
								}
							}
						}
					}
				}
			}

			double dblBCTTAmount = 0.0;
			// BCTTAmount and dblAmtToPay are optional and default to 0.
			if(htblAddParams.containsKey("BCTTAmount"))
			{
				dblBCTTAmount = ((Double) htblAddParams.get("BCTTAmount")).doubleValue();
			}
			// The notional rate is always the exchange rate.
			double dblNotionalRate = dblExchRate;
			long lngNewAccountISN = ((Long) htblAddParams.get("NewAccountISN")).longValue();
			String strRenewalAccountNo = (String) htblAddParams.get("NewAccountNo");
			double dblAmtToPay = 0.0;
			if(htblAddParams.containsKey("dblAmtToPay"))
			{
				dblAmtToPay = ((Double) htblAddParams.get("dblAmtToPay")).doubleValue();
			}
			// Only the first row is used. The scheme row supplies the matured-deposit, interest
			// and interest-provision heads, and the branch row supplies the TDS heads.
			RowSet objRSScheme = getSchemeRs(strBank,strBranch,strModule,strScheme);
			objRSScheme.first();
			RowSet objRSBranch = getBranchRs(strBank, strBranch);
			objRSBranch.first();
			String strDefaultCurrCode	= objRSScheme.getString("DEFAULTCURRENCYID");

			Hashtable htblAccountParam   = new Hashtable();
			// Both tables are reused for every voucher, so each posting must set every key it
			// relies on. Keys such as PayableAmount or BatchNo stay from earlier postings.
			Hashtable htblAddTransParams = new Hashtable();

			RowSet objRSAccount 				= getAcctRs(accountParams);
			objRSAccount.first();
			double dblInterestPaidLocal			= objRSAccount.getDouble("INTPAIDLOCAL");
			double dblInterestPayableLocal		= objRSAccount.getDouble("INTPAYABLELOCAL");
			double dblCashInterest				= objRSAccount.getDouble("CASHINTEREST");
			double dblTotalLdgrBal				= objRSAccount.getDouble("LOCALLEDGERBALANCE");
			double dblTdsRecvbl			= objRSAccount.getDouble("TDSRECVBL");
			String strTDSApp=AppParams.getImplementedScheme(strBank,strBranch,strModule,strScheme).isTdsApplicable()?"Y":"N";
			if (strTDSApp.equalsIgnoreCase("Y"))
			{
				double dblIntHolidayAmount=((Double)closingKeys.get("dblIntHolidayAmount")).doubleValue();
				double dblNewIntAmt=((Double)closingKeys.get("dblNewIntAmt")).doubleValue();
				String strCustomerID 		 = (String) acctParams.get("strCustomerID");
				long lngCustomerISN          = ((Long) acctParams.get("lngCustomerISN")).longValue();
				DHash tdsDetailHash=new DHash();
				tdsDetailHash.putString("strBank",strBank);
				tdsDetailHash.putString("strBranch",strBranch);
				tdsDetailHash.put("lngAccountISN", new Long(lngAccountISN));
				tdsDetailHash.putDate("dtCurrDate", dtCurrentDate);
				tdsDetailHash.putDate("dtOpenDate",objRSAccount.getDate("OPENDATE"));
				String strConsAddIntFlag_tds=objRSScheme.getString("CONSADDINTFORTDS");
				// A null or empty flag counts as "Y", which adds the new interest amount to the
				// interest that TDS is based on.
				if(strConsAddIntFlag_tds == null || strConsAddIntFlag_tds.equalsIgnoreCase(""))
					strConsAddIntFlag_tds = "Y";
				if(strConsAddIntFlag_tds != null && strConsAddIntFlag_tds.equalsIgnoreCase("Y"))
					tdsDetailHash.putDouble("dblInterestAmount",dblTotalInterest+dblIntHolidayAmount+dblNewIntAmt);
				else
					tdsDetailHash.putDouble("dblInterestAmount",dblTotalInterest+dblIntHolidayAmount);
				tdsDetailHash.putString("strModule",strModule);
				tdsDetailHash.putString("strScheme",strScheme);
				tdsDetailHash.putString("strAcctNo",strAccountNo);
				tdsDetailHash.putString("strCustId",strCustomerID);
				tdsDetailHash.put("lngCustIsn",new Long(lngCustomerISN));
				tdsDetailHash.put("dblHolidayAmt",new Double(dblIntHolidayAmount));
				tdsDetailHash.put("dblNewIntAmt",new Double(dblNewIntAmt));
				tdsDetailHash.putString("strCatogory",objRSAccount.getString("CATEGORY"));
				// The financial year is the year of the branch's year-begin date. It must match
				// the FINANCIALYEAR of the customer's TDS row.
				int intFinYear = DateUtil.getYear(AppParams.getBranchParam(strBank, strBranch).getYearBeginDate());
				tdsDetailHash.put("intFinancialYear", new Integer(intFinYear));
				tdsDetailHash.put("consAddIntForTds", strConsAddIntFlag_tds);
				tdsDetailHash.put("orgCustIdForTds", "N");

				DataCtlrHome loHome = (DataCtlrHome)dm.ejb.utils.EJBHomeCache.getHome("DataCtlr");
				// quoteLiteral doubles single quotes so the values stay inside the SQL string
				// literals.
				RowSet rSHonth = loHome.create().getRowSet("SELECT INTEXCDSTHRSHLD , CUSTESTIMTDINTRST FROM CUSTIDFORTDS WHERE BANK = '"+quoteLiteral(strBank)+"' AND " +
											 " CUSTOMERID = '"+quoteLiteral(strCustomerID)+"' AND  CUSTOMERISN = "+lngCustomerISN+" AND " +
											 " FINANCIALYEAR = "+intFinYear);

				// If the customer has no TDS row for the year, the whole closure is aborted.
				if(!rSHonth.first()){
					throw new Exception("Record not found in TransferDetail");
				}
				rSHonth.first();
				double dblEstIntOfCust = rSHonth.getDouble("CUSTESTIMTDINTRST");
				String strIntExcThrh =rSHonth.getString("INTEXCDSTHRSHLD");
				double dblServCharges = calculateServiceCharges(tdsDetailHash);
				// The service-charge result 1, together with a threshold flag of "N", marks the
				// closing for TDS excess. This adds tdsClosing and tdsAmt before generateClosing.
				if(dblServCharges == 1 && strIntExcThrh != null && strIntExcThrh.equalsIgnoreCase("N")){
					intTdsExcessFlag = 1;
				}
				tdsDetailHash.putString("strAccClosure","C");
				tdsDetailHash.putString("strUpdateTDS","Y");
				// If calTDSAmount throws, dblTDSAmount keeps the value passed in htblAddParams.
				try	{
					dblTDSAmount= calcCtlr.calTDSAmount(tdsDetailHash);
					tdsDetailHash = null;
					System.out.println(" dblTDSAmount 00 ==========>" +dblTDSAmount );
				}
				catch (Exception exep) {
				}
				tdsDetailHash = null;
			}
			else
				dblTDSAmount = 0;

			// This is the amount on the matured-deposits head. Every debit to that head reduces
			// it, and the later renewal, tax and cash steps check it first to decide whether to
			// take money from that head or from the deposit itself.
			double dblAvailBalance = dblTDAmountPayable;
			// TDS deducted from the amount debited to the deposit
			double dblTdsAmountadded=dblTdsRecvbl;
			if(dblTDAmountPayable>0)
				dblTdsAmountadded =dblTDSAmount;
			// This is the amount that can still be debited to the deposit itself. Later steps
			// reduce it each time they take something from the deposit. For example, ledger 10000,
			// total interest 500, interest amount 50, local payable interest 100, cash interest 0,
			// amount to pay 0 and TDS 40 give 10610.
			double dblDrToTD = dblTotalLdgrBal+dblTotalInterest+dblInterestAmount+dblInterestPayableLocal+dblCashInterest+dblAmtToPay-dblTdsAmountadded;

			System.out.println("==============dblDrToTD==================>" +dblDrToTD );
			System.out.println("==============dblTDSAmount==================>" +dblTDSAmount );
			System.out.println("==============dblTdsRecvbl==================>" +dblTdsRecvbl );

			// An empty string means the charge is still to be posted, and "Y" means it was posted
			// or there is nothing to post. A later step skips a charge once it is "Y", so each
			// charge is debited only once, either from matured deposits or from the deposit.
			String strDrIntAllocated="";
			String strDrTDSAllocated="";
			if(dblPenalCharges==0){
				strDrIntAllocated="Y";
			}
			// When there is neither new TDS nor a receivable, no TDS debit is needed.
			if(dblTDSAmount==0 && dblTdsRecvbl==0){
				strDrTDSAllocated="Y";
			}

			if (dblTDAmountPayable>0)
			{
				// The comparison is strict, so charges equal to the available balance are not
				// taken from matured deposits. They fall through to the deposit debit below.
				if(dblAvailBalance-dblPenalCharges>0 && strDrIntAllocated.equals(""))
				{
					if(lngTransferBatchNo==0)
					{
						lngTransferBatchNo	=	createTransferHeader(accountParams,strUserCode);
					}

					htblAddTransParams.put("TransBatchNo",new Long(lngTransferBatchNo));
					htblAddTransParams.put("Particulars","To Trf:Int-"+strModule+"/"+strScheme+"/"+strTrimmedAccountNo);

					if(!strCurrCode.equals(strDefaultCurrCode))
					{
						htblAddTransParams.put("ExRate", new Double(dblExchRate));
						htblAddTransParams.put("dblNotnlRate", new Double(dblNotionalRate));
						htblAddTransParams.put("InterestAmount",new Double(dblPenalCharges));
					}
					else
					{
						htblAddTransParams.put("ExRate", new Double(1));
						htblAddTransParams.put("dblNotnlRate", new Double(1));
						htblAddTransParams.put("InterestAmount",new Double(dblPenalCharges));
					}
					htblAddTransParams.put("dhExep",dhExep);

					htblAccountParam.put("Bank",strBank);
					htblAccountParam.put("Branch",strBranch);
					htblAccountParam.put("Module",objRSScheme.getString("MATDEPMODULE"));
					htblAccountParam.put("Scheme",objRSScheme.getString("MATDEPSCHEME"));
					htblAccountParam.put("AccountNo",objRSScheme.getString("MATDEPACCOUNTNO"));
					htblAccountParam.put("AccountISN",new Long(objRSScheme.getLong("MATDEPACCOUNTISN")) );
					voucherGenerator.generateTransferDebit(accountParams,htblAccountParam,
						htblAddTransParams,
						strUserCode);
					double dblAmntBal = dblAvailBalance-dblPenalCharges;
					dblAvailBalance = dblAmntBal;
					strDrIntAllocated = "Y";
				}
				// The TDS receivable is taken from matured deposits only while they strictly
				// exceed it. If not, it is taken from the deposit at the next TDS step.
				if(dblAvailBalance-dblTdsRecvbl>0 && strDrTDSAllocated.equals(""))
				{
					if(dblTdsRecvbl>0)
					{
						if(lngTransferBatchNo==0)
						{
							lngTransferBatchNo	=	createTransferHeader(accountParams,strUserCode);
						}
						htblAddTransParams.put("TransBatchNo",new Long(lngTransferBatchNo));
						htblAddTransParams.put("Particulars","To Trf:Int-"+strModule+"/"+strScheme+"/"+strTrimmedAccountNo);
						if(!strCurrCode.equals(strDefaultCurrCode))
						{
							htblAddTransParams.put("ExRate", new Double(dblExchRate));
							htblAddTransParams.put("dblNotnlRate", new Double(dblNotionalRate));
							htblAddTransParams.put("InterestAmount",new Double(dblTdsRecvbl));
						}
						else
						{
							htblAddTransParams.put("ExRate", new Double(1));
							htblAddTransParams.put("dblNotnlRate", new Double(1));
							htblAddTransParams.put("InterestAmount",new Double(dblTdsRecvbl));
						}
						htblAddTransParams.put("dhExep",dhExep);
						htblAccountParam.put("Bank",strBank);
						htblAccountParam.put("Branch",strBranch);
						htblAccountParam.put("Module",objRSScheme.getString("MATDEPMODULE"));
						htblAccountParam.put("Scheme",objRSScheme.getString("MATDEPSCHEME"));
						htblAccountParam.put("AccountNo",objRSScheme.getString("MATDEPACCOUNTNO"));
						htblAccountParam.put("AccountISN",new Long(objRSScheme.getLong("MATDEPACCOUNTISN")));
						voucherGenerator.generateTransferDebit(accountParams,htblAccountParam,
							htblAddTransParams,strUserCode);
					}
					dblAvailBalance -=dblTdsRecvbl;
					strDrTDSAllocated="Y";
				}
			}

			// This is the fallback for penal charges that the matured-deposit head could not
			// cover. They are debited to the deposit itself, and the deposit debit is reduced by
			// the same amount.
			if(strDrIntAllocated.equals(""))
			{
				if(lngTransferBatchNo==0)
				{
					lngTransferBatchNo	=	createTransferHeader(accountParams,strUserCode);
				}
				htblAddTransParams.put("TransBatchNo",new Long(lngTransferBatchNo));
				htblAddTransParams.put("Particulars","To Trf:Int-"+strModule+"/"+strScheme+"/"+strTrimmedAccountNo);
				if(!strCurrCode.equals(strDefaultCurrCode))
				{
					htblAddTransParams.put("ExRate", new Double(dblExchRate));
					htblAddTransParams.put("dblNotnlRate", new Double(dblNotionalRate));
					htblAddTransParams.put("InterestAmount",new Double(dblPenalCharges));
				}
				else
				{
					htblAddTransParams.put("ExRate", new Double(1));
					htblAddTransParams.put("dblNotnlRate", new Double(1));
					htblAddTransParams.put("InterestAmount",new Double(dblPenalCharges));
				}
				htblAddTransParams.put("dhExep",dhExep);
				voucherGenerator.postInterestDebit(accountParams,accountParams,htblAddTransParams,strUserCode);
				dblDrToTD -=dblPenalCharges;
			}

			// TDS is taken from the deposit only when the matured-deposit step above did not
			// already allocate it. The receivable was netted into dblDrToTD at the start, so only
			// dblTDSAmount is subtracted here. With a deposit debit of 1000, TDS 40 and receivable
			// 10, the test is 1000 - 40 + 10 > 0, and 960 remains afterwards.
			if(dblDrToTD-dblTDSAmount+dblTdsRecvbl>0 && strDrTDSAllocated.equals(""))
			{
				if((dblTDSAmount+dblTdsRecvbl)>0)
				{
					if(lngTransferBatchNo==0)
					{
						lngTransferBatchNo	=	createTransferHeader(accountParams,strUserCode);
					}
					htblAddTransParams.put("TransBatchNo",new Long(lngTransferBatchNo));
					htblAddTransParams.put("Particulars","To Trf:TDS-"+strModule+"/"+strScheme+"/"+strTrimmedAccountNo);
					if(!strCurrCode.equals(strDefaultCurrCode))
					{
						htblAddTransParams.put("ExRate", new Double(dblExchRate));
						htblAddTransParams.put("dblNotnlRate", new Double(dblNotionalRate));
						htblAddTransParams.put("InterestAmount",new Double(dblTDSAmount+dblTdsRecvbl));
					}
					else
					{
						htblAddTransParams.put("ExRate", new Double(1));
						htblAddTransParams.put("dblNotnlRate", new Double(1));
						htblAddTransParams.put("InterestAmount",new Double(dblTDSAmount+dblTdsRecvbl));
					}

					htblAddTransParams.put("dhExep",dhExep);
					voucherGenerator.postInterestDebit(accountParams,accountParams,htblAddTransParams,strUserCode);
				}
				dblDrToTD -=dblTDSAmount;
			}

			// Interest on TDS is debited to the deposit and credited to the scheme's interest
			// head. The deposit debit shrinks by the same amount, and the account's shadow balance
			// is updated after closing.
			boolean blnTDSForCompounding = AppParams.getBankParam(strBank).isTdsForCompounding();

			if(blnTDSForCompounding && dblInterestOnTDS>0)
			{
				if(lngTransferBatchNo==0)
				{
					lngTransferBatchNo	=	createTransferHeader(accountParams,strUserCode);
					System.out.println("     23243 lngTransferBatchNo"+lngTransferBatchNo);
				}
				htblAddTransParams.put("TransBatchNo",new Long(lngTransferBatchNo));
				htblAddTransParams.put("Particulars","To Trf:INTEREST ON TDS-"+(objRSScheme.getString("INTACMODULE")+"/"+objRSScheme.getString("INTACSCHEME")+"/"+objRSScheme.getString("INTACCOUNTNO")));

				if(!strCurrCode.equals(strDefaultCurrCode))
				{
					htblAddTransParams.put("ExRate", new Double(dblExchRate));
					htblAddTransParams.put("dblNotnlRate", new Double(dblNotionalRate));
					htblAddTransParams.put("InterestAmount",new Double(dblInterestOnTDS));
				}
				else
				{
					htblAddTransParams.put("ExRate", new Double(1));
					htblAddTransParams.put("dblNotnlRate", new Double(1));
					htblAddTransParams.put("InterestAmount",new Double(dblInterestOnTDS));
				}
				htblAddTransParams.put("dhExep",dhExep);
				htblAccountParam.put("Bank",strBank);
				htblAccountParam.put("Branch",strBranch);
				htblAccountParam.put("Module",strModule);
				htblAccountParam.put("Scheme",strScheme);
				htblAccountParam.put("AccountNo",strTrimmedAccountNo);
				htblAccountParam.put("AccountISN",new Long(lngAccountISN));
				voucherGenerator.generateTransferDebit(accountParams,htblAccountParam,
					htblAddTransParams,
					strUserCode);

				dblDrToTD -= dblInterestOnTDS;

				// credit voucher to the interest account
				htblAddTransParams.put("TransBatchNo",new Long(lngTransferBatchNo));
				htblAddTransParams.put("Particulars","By Trf:INTEREST ON TDS-"+strModule+"/"+strScheme+"/"+strTrimmedAccountNo);
				if(!strCurrCode.equals(strDefaultCurrCode))
				{
					htblAddTransParams.put("ExRate", new Double(dblExchRate));
					htblAddTransParams.put("dblNotnlRate", new Double(dblNotionalRate));
					htblAddTransParams.put("InterestAmount",new Double(dblInterestOnTDS));
				}
				else
				{
					htblAddTransParams.put("ExRate", new Double(1));
					htblAddTransParams.put("dblNotnlRate", new Double(1));
					htblAddTransParams.put("InterestAmount",new Double(dblInterestOnTDS));
				}
				htblAddTransParams.put("dhExep",dhExep);

				htblAccountParam.put("Bank",strBank);
				htblAccountParam.put("Branch",strBranch);
				htblAccountParam.put("Module",objRSScheme.getString("INTACMODULE"));
				htblAccountParam.put("Scheme",objRSScheme.getString("INTACSCHEME"));
				htblAccountParam.put("AccountNo",objRSScheme.getString("INTACCOUNTNO"));
				htblAccountParam.put("AccountISN",new Long(objRSScheme.getLong("INTERESTACISN")));
				voucherGenerator.generateTransferCredit(accountParams,htblAccountParam,
					htblAddTransParams,
					strUserCode);
			}

			double dblTDSAmountForInt=0.0;
			if(dblTDAmountPayable>0)
			{
				dblTDSAmountForInt =dblTDSAmount;
			}
			// The deposit is credited with all interest components less the TDS kept back. For
			// example, with total interest 100, interest amount 20, local payable interest 30,
			// cash interest 0, amount to pay 0, TDS 15 and a positive TD amount payable, the
			// credit is 135. The debits further down total 30 + 120 = 150, and the TDS payable
			// credit supplies the other 15.
			if(dblTotalInterest+dblInterestAmount+dblInterestPayableLocal+dblCashInterest+dblAmtToPay-dblTDSAmountForInt>0)
			{
				if(lngTransferBatchNo==0)
				{
					lngTransferBatchNo	=	createTransferHeader(accountParams,strUserCode);
				}
				htblAddTransParams.put("TransBatchNo",new Long(lngTransferBatchNo));
				htblAddTransParams.put("Particulars","By Trf:Int-"+strModule+"/"+strScheme+"/"+strTrimmedAccountNo);
				if(!strCurrCode.equals(strDefaultCurrCode))
				{
					htblAddTransParams.put("ExRate", new Double(dblExchRate));
					htblAddTransParams.put("dblNotnlRate", new Double(dblNotionalRate));
					htblAddTransParams.put("InterestAmount",new Double(dblTotalInterest+dblInterestAmount+dblInterestPayableLocal+dblCashInterest+dblAmtToPay-dblTDSAmountForInt));
				}
				else
				{
					htblAddTransParams.put("ExRate", new Double(1));
					htblAddTransParams.put("dblNotnlRate", new Double(1));
					htblAddTransParams.put("InterestAmount",new Double(dblTotalInterest+dblInterestAmount+dblInterestPayableLocal+dblCashInterest+dblAmtToPay-dblTDSAmountForInt));
				}

				htblAddTransParams.put("dhExep",dhExep);
				voucherGenerator.postInterestCredit(accountParams,accountParams,htblAddTransParams,strUserCode);
			}

			System.out.println(" 000000000000000000000000  DBLTDINTPAYABLE--" +dblInterestPayableLocal);
			// Local payable interest and cash interest are debited to the interest-provision head.
			// Interest and the amount to pay are debited to the interest head. Together they
			// balance the deposit credit above.
			if(dblInterestPayableLocal>0)
			{
				if(lngTransferBatchNo==0)
				{
					lngTransferBatchNo	=	createTransferHeader(accountParams,strUserCode);
				}
				htblAddTransParams.put("TransBatchNo",new Long(lngTransferBatchNo));
				htblAddTransParams.put("Particulars","To Trf:Int-"+strModule+"/"+strScheme+"/"+strTrimmedAccountNo);

				if(!strCurrCode.equals(strDefaultCurrCode))
				{
					htblAddTransParams.put("ExRate", new Double(dblExchRate));
					htblAddTransParams.put("dblNotnlRate", new Double(dblNotionalRate));
					htblAddTransParams.put("InterestAmount",new Double(dblInterestPayableLocal));
				}
				else
				{
					htblAddTransParams.put("ExRate", new Double(1));
					htblAddTransParams.put("dblNotnlRate", new Double(1));
					htblAddTransParams.put("InterestAmount",new Double(dblInterestPayableLocal));
				}
				htblAddTransParams.put("dhExep",dhExep);
				htblAccountParam.put("Bank",strBank);
				htblAccountParam.put("Branch",strBranch);
				htblAccountParam.put("Module",objRSScheme.getString("INTPRVNMODULE"));
				htblAccountParam.put("Scheme",objRSScheme.getString("INTPRVNSCHEME"));
				htblAccountParam.put("AccountNo",objRSScheme.getString("INTPRVNACCOUNTNO"));
				htblAccountParam.put("AccountISN",new Long(objRSScheme.getLong("INTPRVNACISN")));
				voucherGenerator.generateTransferDebit(accountParams,htblAccountParam,
					htblAddTransParams,strUserCode);
			}

			if(dblCashInterest>0)
			{
				if(lngTransferBatchNo==0)
				{
					lngTransferBatchNo	=	createTransferHeader(accountParams,strUserCode);
				}
				htblAddTransParams.put("TransBatchNo",new Long(lngTransferBatchNo));
				htblAddTransParams.put("Particulars","To Trf:Int-"+strModule+"/"+strScheme+"/"+strTrimmedAccountNo);
				if(!strCurrCode.equals(strDefaultCurrCode))
				{
					htblAddTransParams.put("ExRate", new Double(dblExchRate));
					htblAddTransParams.put("dblNotnlRate", new Double(dblNotionalRate));
					htblAddTransParams.put("InterestAmount",new Double(dblCashInterest));
				}
				else
				{
					htblAddTransParams.put("ExRate", new Double(1));
					htblAddTransParams.put("dblNotnlRate", new Double(1));
					htblAddTransParams.put("InterestAmount",new Double(dblCashInterest));
				}
				htblAddTransParams.put("dhExep",dhExep);
				htblAccountParam.put("Bank",strBank);
				htblAccountParam.put("Branch",strBranch);
				htblAccountParam.put("Module",objRSScheme.getString("INTPRVNMODULE"));
				htblAccountParam.put("Scheme",objRSScheme.getString("INTPRVNSCHEME"));
				htblAccountParam.put("AccountNo",objRSScheme.getString("INTPRVNACCOUNTNO"));
				htblAccountParam.put("AccountISN",new Long(objRSScheme.getLong("INTPRVNACISN")));
				voucherGenerator.generateTransferDebit(accountParams,htblAccountParam,
					htblAddTransParams,strUserCode);
			}

			if(dblTotalInterest+dblInterestAmount>0)
			{
				if(lngTransferBatchNo==0)
				{
					lngTransferBatchNo	=	createTransferHeader(accountParams,strUserCode);
				}
				htblAddTransParams.put("TransBatchNo",new Long(lngTransferBatchNo));
				htblAddTransParams.put("Particulars","To Trf:Int-"+strModule+"/"+strScheme+"/"+strTrimmedAccountNo);
				if(!strCurrCode.equals(strDefaultCurrCode))
				{
					htblAddTransParams.put("ExRate", new Double(dblExchRate));
					htblAddTransParams.put("dblNotnlRate", new Double(dblNotionalRate));
					htblAddTransParams.put("InterestAmount",new Double(dblTotalInterest+dblInterestAmount));
				}
				else
				{
					htblAddTransParams.put("ExRate", new Double(1));
					htblAddTransParams.put("dblNotnlRate", new Double(1));
					htblAddTransParams.put("InterestAmount",new Double(dblTotalInterest+dblInterestAmount));
				}
				htblAddTransParams.put("dhExep",dhExep);
				htblAccountParam.put("Bank",strBank);
				htblAccountParam.put("Branch",strBranch);
				htblAccountParam.put("Module",objRSScheme.getString("INTACMODULE"));
				htblAccountParam.put("Scheme",objRSScheme.getString("INTACSCHEME"));
				htblAccountParam.put("AccountNo",objRSScheme.getString("INTACCOUNTNO"));
				htblAccountParam.put("AccountISN",new Long(objRSScheme.getLong("INTERESTACISN")));
				voucherGenerator.generateTransferDebit(accountParams,htblAccountParam,
					htblAddTransParams,strUserCode);
			}

			if(dblAmtToPay>0)
			{
				if(lngTransferBatchNo==0)
				{
					lngTransferBatchNo	=	createTransferHeader(accountParams,strUserCode);
				}
				htblAddTransParams.put("TransBatchNo",new Long(lngTransferBatchNo));
				htblAddTransParams.put("Particulars","To Trf:Int-"+strModule+"/"+strScheme+"/"+strTrimmedAccountNo);
				if(!strCurrCode.equals(strDefaultCurrCode))
				{
					htblAddTransParams.put("ExRate", new Double(dblExchRate));
					htblAddTransParams.put("dblNotnlRate", new Double(dblNotionalRate));
					htblAddTransParams.put("InterestAmount",new Double(dblAmtToPay));
				}
				else
				{
					htblAddTransParams.put("ExRate", new Double(1));
					htblAddTransParams.put("dblNotnlRate", new Double(1));
					htblAddTransParams.put("InterestAmount",new Double(dblAmtToPay));
				}
				htblAddTransParams.put("dhExep",dhExep);

				htblAccountParam.put("Bank",strBank);
				htblAccountParam.put("Branch",strBranch);
				htblAccountParam.put("Module",objRSScheme.getString("INTACMODULE"));
				htblAccountParam.put("Scheme",objRSScheme.getString("INTACSCHEME"));
				htblAccountParam.put("AccountNo",objRSScheme.getString("INTACCOUNTNO"));
				htblAccountParam.put("AccountISN",new Long(objRSScheme.getLong("INTERESTACISN")));
				voucherGenerator.generateTransferDebit(accountParams,htblAccountParam,
					htblAddTransParams,strUserCode);
			}

			// The new TDS goes to the branch's TDS payable head. This is the part held back from
			// the deposit's interest credit.
			if(dblTDSAmount>0)
			{
				if(lngTransferBatchNo==0)
				{
					lngTransferBatchNo	=	createTransferHeader(accountParams,strUserCode);
				}
				htblAddTransParams.put("TransBatchNo",new Long(lngTransferBatchNo));

				htblAddTransParams.put("Particulars","By Trf:TDS-"+strModule+"/"+strScheme+"/"+strTrimmedAccountNo);

				if(!strCurrCode.equals(strDefaultCurrCode))
				{
					htblAddTransParams.put("ExRate", new Double(dblExchRate));
					htblAddTransParams.put("dblNotnlRate", new Double(dblNotionalRate));
					htblAddTransParams.put("InterestAmount",new Double(dblTDSAmount));
				}
				else
				{
					htblAddTransParams.put("ExRate", new Double(1));
					htblAddTransParams.put("dblNotnlRate", new Double(1));
					htblAddTransParams.put("InterestAmount",new Double(dblTDSAmount));
				}
				htblAddTransParams.put("dhExep",dhExep);
				htblAccountParam.put("Bank",strBank);
				htblAccountParam.put("Branch",strBranch);
				htblAccountParam.put("Module",objRSBranch.getString("TDSPAYGLMODULE"));
				htblAccountParam.put("Scheme",objRSBranch.getString("TDSPAYGLSCHEME"));
				htblAccountParam.put("AccountNo",objRSBranch.getString("TDSPAYGLACCTNO"));
				htblAccountParam.put("AccountISN",new Long(objRSBranch.getLong("TDSPAYGLISN")));
				voucherGenerator.generateTransferCredit(accountParams,htblAccountParam,
					htblAddTransParams,strUserCode);
			}

			System.out.println("dblTdsRecvbl voucher to TDSGL b4===============================>" +dblTdsRecvbl );
			// The receivable goes to the branch's TDS recovery head, matching the receivable debit
			// taken earlier.
			if(dblTdsRecvbl>0)
			{
				if(lngTransferBatchNo==0)
				{
					lngTransferBatchNo	=	createTransferHeader(accountParams,strUserCode);
					System.out.println("     9755 lngTransferBatchNo"+lngTransferBatchNo);
				}
				htblAddTransParams.put("TransBatchNo",new Long(lngTransferBatchNo));

				htblAddTransParams.put("Particulars","By Trf:TDS-"+strModule+"/"+strScheme+"/"+strTrimmedAccountNo);
				if(!strCurrCode.equals(strDefaultCurrCode))
				{
					htblAddTransParams.put("ExRate", new Double(dblExchRate));
					htblAddTransParams.put("dblNotnlRate", new Double(dblNotionalRate));
					htblAddTransParams.put("InterestAmount",new Double(dblTdsRecvbl));
				}
				else
				{
					htblAddTransParams.put("ExRate", new Double(1));
					htblAddTransParams.put("dblNotnlRate", new Double(1));
					htblAddTransParams.put("InterestAmount",new Double(dblTdsRecvbl));
				}
				htblAddTransParams.put("dhExep",dhExep);
				htblAccountParam.put("Bank",strBank);
				htblAccountParam.put("Branch",strBranch);
				htblAccountParam.put("Module",objRSBranch.getString("TDSRECOVGLMODULE"));
				htblAccountParam.put("Scheme",objRSBranch.getString("TDSRECOVGLSCHEME"));
				htblAccountParam.put("AccountNo",objRSBranch.getString("TDSRECOVGLACCTNO"));
				htblAccountParam.put("AccountISN",new Long(objRSBranch.getLong("TDSRECOVGLISN")));
				System.out.println("        9786  generateCreditIntChrgFor("+accountParams+","+htblAccountParam+","+htblAddTransParams+","+strUserCode);
				voucherGenerator.generateTransferCredit(accountParams,htblAccountParam,
					htblAddTransParams,
					strUserCode);
			}
			System.out.println("dblTdsRecvbl voucher to TDSGL after===============================>" +dblTdsRecvbl );

			System.out.println(" 000000000000000000000000000000000000000000000000   --");

			if(dblPenalCharges>0)
			{
				if(lngTransferBatchNo==0)
				{
					lngTransferBatchNo	=	createTransferHeader(accountParams,strUserCode);
				}
				htblAddTransParams.put("TransBatchNo",new Long(lngTransferBatchNo));
				htblAddTransParams.put("Particulars","To Trf:"+"Penal Int On");
				if(!strCurrCode.equals(strDefaultCurrCode))
				{
					htblAddTransParams.put("ExRate", new Double(dblExchRate));
					htblAddTransParams.put("dblNotnlRate", new Double(dblNotionalRate));
					htblAddTransParams.put("InterestAmount",new Double(dblPenalCharges));
				}
				else
				{
					htblAddTransParams.put("ExRate", new Double(1));
					htblAddTransParams.put("dblNotnlRate", new Double(1));
					htblAddTransParams.put("InterestAmount",new Double(dblPenalCharges));
				}
				htblAddTransParams.put("dhExep",dhExep);
			}
			String strTransferModule="";
			String strTransferScheme="";
			String strTransferAccountNo="";
			RowSet rWSclosingTemp=null;
			// destination account of the closure
			if(strRemoteFlag !=null && strRemoteFlag.equalsIgnoreCase("true"))
				rWSclosingTemp =objGenerateTransferFromClosingCtlr.getClosingTemp(strBank,strRemoteBranch,lngAccountISN);
			else
				rWSclosingTemp =objGenerateTransferFromClosingCtlr.getClosingTemp(strBank,strBranch,lngAccountISN);
			// Only the first closing row is read, to name the transfer destination in the
			// particulars.
			if(rWSclosingTemp!=null)
			{
				rWSclosingTemp.beforeFirst();
				if(rWSclosingTemp.next())
				{
					strTransferModule=rWSclosingTemp.getString("TransferModule");
					strTransferScheme=rWSclosingTemp.getString("TransferScheme");
					strTransferAccountNo=rWSclosingTemp.getString("TRANSFERACCOUNTNO");
					strTransferAccountNo=  strTransferAccountNo.trim();
				}
			}
			String strTD="";
			strTD = "-"+strTransferModule+"/"+strTransferScheme+"/"+strTransferAccountNo;
			strRenewalAccountNo = strRenewalAccountNo.trim();
			String strRen ="";
			strRen = "-"+htblAddParams.get("strNewModule")+"/"+htblAddParams.get("strNewScheme")+"/"+strRenewalAccountNo;
			// When the destination particulars equal "-/", the renewal account particulars are
			// used instead.
			if(strTD.equals("-/"))
			{
				strTD=strRen;
			}
			System.out.println(" 0 0 0 0 0 DBLRENEWALAMOUNT== >"+dblRenewalAmount+dblAmtToPay);
			if(dblRenewalAmount>0)
			{
				if(dblAvailBalance>0)
				{
					// The comparison is strict. When the balance equals the renewal amount, the
					// else branch debits the whole balance, and nothing is left to take from the
					// deposit.
					if((dblAvailBalance-dblRenewalAmount>0))
					{
						if(lngTransferBatchNo==0)
						{
							lngTransferBatchNo	=	createTransferHeader(accountParams,strUserCode);
						}
						htblAddTransParams.put("TransBatchNo",new Long(lngTransferBatchNo));
						htblAddTransParams.put("Particulars","To Ren:"+strRen);
						if(!strCurrCode.equals(strDefaultCurrCode))
						{
							htblAddTransParams.put("ExRate", new Double(dblExchRate));
							htblAddTransParams.put("dblNotnlRate", new Double(dblNotionalRate));
							htblAddTransParams.put("InterestAmount",new Double(dblRenewalAmount));
						}
						else
						{
							htblAddTransParams.put("ExRate", new Double(1));
							htblAddTransParams.put("dblNotnlRate", new Double(1));
							htblAddTransParams.put("InterestAmount",new Double(dblRenewalAmount));
						}
						htblAddTransParams.put("dhExep",dhExep);
						htblAccountParam.put("Bank",strBank);
						htblAccountParam.put("Branch",strBranch);
						htblAccountParam.put("Module",objRSScheme.getString("MATDEPMODULE"));
						htblAccountParam.put("Scheme",objRSScheme.getString("MATDEPSCHEME"));
						htblAccountParam.put("AccountNo",objRSScheme.getString("MATDEPACCOUNTNO"));
						htblAccountParam.put("AccountISN",new Long(objRSScheme.getLong("MATDEPACCOUNTISN")));
						voucherGenerator.generateTransferDebit(accountParams,htblAccountParam,
							htblAddTransParams,
							strUserCode);
						dblAvailBalance = dblAvailBalance-dblRenewalAmount;
					}
					else
					{
						if(lngTransferBatchNo==0)
						{
							lngTransferBatchNo	=	createTransferHeader(accountParams,strUserCode);
						}
						htblAddTransParams.put("TransBatchNo",new Long(lngTransferBatchNo));
						htblAddTransParams.put("Particulars","To Ren:"+strRen);
						System.out.println(" 0 0 0 0 0      dblDrToOD== >"+dblAvailBalance);
						if(!strCurrCode.equals(strDefaultCurrCode))
						{
							htblAddTransParams.put("ExRate", new Double(dblExchRate));
							htblAddTransParams.put("dblNotnlRate", new Double(dblNotionalRate));
							htblAddTransParams.put("InterestAmount",new Double(dblAvailBalance));
						}
						else
						{
							htblAddTransParams.put("ExRate", new Double(1));
							htblAddTransParams.put("dblNotnlRate", new Double(1));
							htblAddTransParams.put("InterestAmount",new Double(dblAvailBalance));
						}
						htblAddTransParams.put("dhExep",dhExep);
						htblAccountParam.put("Bank",strBank);
						htblAccountParam.put("Branch",strBranch);
						htblAccountParam.put("Module",objRSScheme.getString("MATDEPMODULE"));
						htblAccountParam.put("Scheme",objRSScheme.getString("MATDEPSCHEME"));
						htblAccountParam.put("AccountNo",objRSScheme.getString("MATDEPACCOUNTNO"));
						htblAccountParam.put("AccountISN",new Long(objRSScheme.getLong("MATDEPACCOUNTISN")));
						System.out.println("000000000000000 0 0 0 0 0 0 0 0 0 0 0"+(dblRenewalAmount-dblAvailBalance));
						voucherGenerator.generateTransferDebit(accountParams,htblAccountParam,
							htblAddTransParams,strUserCode);
						// This covers the renewal shortfall not met by matured deposits. For
						// example, with a balance of 800 and renewal of 1000, 200 is taken from
						// the deposit if more than 200 remains there. Otherwise only what remains
						// is taken, and the deposit debit drops to 0.
						if((dblRenewalAmount-dblAvailBalance)>0)
						{
							if(dblDrToTD>(dblRenewalAmount-dblAvailBalance))
							{
								if(!strCurrCode.equals(strDefaultCurrCode))
								{
									htblAddTransParams.put("ExRate", new Double(dblExchRate));
									htblAddTransParams.put("dblNotnlRate", new Double(dblNotionalRate));
									htblAddTransParams.put("InterestAmount",new Double(dblRenewalAmount-dblAvailBalance));
								}
								else
								{
									htblAddTransParams.put("ExRate", new Double(1));
									htblAddTransParams.put("dblNotnlRate", new Double(1));
									htblAddTransParams.put("InterestAmount",new Double(dblRenewalAmount-dblAvailBalance));
								}
								htblAddTransParams.put("dhExep",dhExep);
								System.out.println("0 0 0 0 0 0 0 0  dblDrToTD    0 0 0 0 0 0 0 0 0 0 0"+dblDrToTD);
								voucherGenerator.postInterestDebit(accountParams,accountParams,htblAddTransParams,strUserCode);
								dblDrToTD -=(dblRenewalAmount-dblAvailBalance);
							}
							else if(dblDrToTD>0)
							{
								if(!strCurrCode.equals(strDefaultCurrCode))
								{
									htblAddTransParams.put("ExRate", new Double(dblExchRate));
									htblAddTransParams.put("dblNotnlRate", new Double(dblNotionalRate));
									htblAddTransParams.put("InterestAmount",new Double(dblDrToTD));
								}
								else
								{
									htblAddTransParams.put("ExRate", new Double(1));
									htblAddTransParams.put("dblNotnlRate", new Double(1));
									htblAddTransParams.put("InterestAmount",new Double(dblDrToTD));
								}
								htblAddTransParams.put("dhExep",dhExep);
								System.out.println("0 0 0 0 0 0 0 0  DBLDRTOTD----------___------------------------>"+dblDrToTD);
								voucherGenerator.postInterestDebit(accountParams,accountParams,htblAddTransParams,strUserCode);
								dblDrToTD =0;
							}
						}
						// The matured-deposit balance has been used up by the renewal, so later
						// tax and cash steps debit the deposit instead.
						dblAvailBalance = 0;
					}
				}
				else
				{
					System.out.println("111111111111111111 0 0 0 0 0 0 0 0 0 0 0"+dblDrToTD);
					// With no matured-deposit balance, the full renewal comes from the deposit
					// when the deposit debit exceeds it. Otherwise the remaining deposit debit is
					// taken, but only if local payable interest is non-zero; if that interest is
					// zero, nothing is debited here.
					if((dblDrToTD-dblRenewalAmount)>0)
					{
						if(lngTransferBatchNo==0)
						{
							lngTransferBatchNo	=	createTransferHeader(accountParams,strUserCode);
						}
						htblAddTransParams.put("TransBatchNo",new Long(lngTransferBatchNo));
						htblAddTransParams.put("Particulars","To Ren:"+strRen);
						if(!strCurrCode.equals(strDefaultCurrCode))
						{
							htblAddTransParams.put("ExRate", new Double(dblExchRate));
							htblAddTransParams.put("dblNotnlRate", new Double(dblNotionalRate));
							htblAddTransParams.put("InterestAmount",new Double(dblRenewalAmount));
						}
						else
						{
							htblAddTransParams.put("ExRate", new Double(1));
							htblAddTransParams.put("dblNotnlRate", new Double(1));
							htblAddTransParams.put("InterestAmount",new Double(dblRenewalAmount));
						}
						htblAddTransParams.put("dhExep",dhExep);
						voucherGenerator.postInterestDebit(accountParams,accountParams,htblAddTransParams,strUserCode);
						dblDrToTD -=dblRenewalAmount;
					}
					else
					{
						System.out.println("222222222222222222222 0 0 0 0 0 0 0 0 0 0 0"+dblDrToTD);
						if(dblInterestPayableLocal!=0)
						{
							if(lngTransferBatchNo==0)
							{
								lngTransferBatchNo	=	createTransferHeader(accountParams,strUserCode);
							}
							htblAddTransParams.put("TransBatchNo",new Long(lngTransferBatchNo));
							htblAddTransParams.put("Particulars","To Ren:"+strRen);
							if(!strCurrCode.equals(strDefaultCurrCode))
							{
								htblAddTransParams.put("ExRate", new Double(dblExchRate));
								htblAddTransParams.put("dblNotnlRate", new Double(dblNotionalRate));
								htblAddTransParams.put("InterestAmount",new Double(dblDrToTD));
							}
							else
							{
								htblAddTransParams.put("ExRate", new Double(1));
								htblAddTransParams.put("dblNotnlRate", new Double(1));
								htblAddTransParams.put("InterestAmount",new Double(dblDrToTD));
							}
							htblAddTransParams.put("dhExep",dhExep);
							System.out.println(" ********** I THINK IT IS HERE THE AMOUNT IS  ******** ->"+dblDrToTD);
							voucherGenerator.postInterestDebit(accountParams,accountParams,htblAddTransParams,strUserCode);
							dblDrToTD=0;
						}
					}
				}
				if(lngTransferBatchNo==0)
				{
					lngTransferBatchNo	=	createTransferHeader(accountParams,strUserCode);
				}
				htblAddTransParams.put("TransBatchNo",new Long(lngTransferBatchNo));
				htblAddTransParams.put("Particulars","By Ren:-"+strModule+"/"+strScheme+"/"+strTrimmedAccountNo);
				if(!strCurrCode.equals(strDefaultCurrCode))
				{
					htblAddTransParams.put("ExRate", new Double(dblExchRate));
					htblAddTransParams.put("dblNotnlRate", new Double(dblNotionalRate));
				}
				else
				{
					htblAddTransParams.put("ExRate", new Double(1));
					htblAddTransParams.put("dblNotnlRate", new Double(1));
				}
				htblAddTransParams.put("dhExep",dhExep);
				htblAccountParam.put("Bank",strBank);
				htblAccountParam.put("Branch",strBranch);
				htblAccountParam.put("Module",htblAddParams.get("strNewModule"));
				htblAccountParam.put("Scheme",htblAddParams.get("strNewScheme"));
				htblAccountParam.put("AccountNo",htblAddParams.get("strNewAccountNo"));
				htblAccountParam.put("AccountISN",htblAddParams.get("lngNewlAccountISN"));
				// The renewal credit to the new account is split when the renewal exceeds the
				// payable amount. For example, a renewal of 1000 against a payable of 700 gives
				// credits of 700 and then 300, and the 300 credit carries the transfer account
				// particulars. If the renewal is not larger, one credit of the renewal amount is
				// posted.
				if(dblRenewalAmount>dblPayableAmount)
				{
					if(dblPayableAmount>0)
					{
						htblAddTransParams.put("InterestAmount",new Double(dblPayableAmount));
						if(lngTransferBatchNo==0)
						{
							lngTransferBatchNo	=	createTransferHeader(accountParams,strUserCode);
							htblAddTransParams.put("TransBatchNo",new Long(lngTransferBatchNo));
						}
						voucherGenerator.postInterestCredit(accountParams,htblAccountParam,
							htblAddTransParams,strUserCode);
					}
				}
				else
				{
					htblAddTransParams.put("InterestAmount",new Double(dblRenewalAmount));
					if(lngTransferBatchNo==0)
					{
						lngTransferBatchNo	=	createTransferHeader(accountParams,strUserCode);
					}
					voucherGenerator.postInterestCredit(accountParams,htblAccountParam,
						htblAddTransParams,strUserCode);
				}
				if((dblRenewalAmount-dblPayableAmount)>0)
				{
					htblAddTransParams.put("Particulars","By Ren:-"+strTD);
					htblAddTransParams.put("InterestAmount",new Double(dblRenewalAmount-dblPayableAmount));
					if(lngTransferBatchNo==0)
					{
						lngTransferBatchNo	=	createTransferHeader(accountParams,strUserCode);
						htblAddTransParams.put("TransBatchNo",new Long(lngTransferBatchNo));
					}
					voucherGenerator.postInterestCredit(accountParams,htblAccountParam,
						htblAddTransParams,strUserCode);
				}
			}
			if(dblBCTTAmount>0)
			{
				if(lngTransferBatchNo==0)
				{
					lngTransferBatchNo	=	createTransferHeader(accountParams,strUserCode);
				}
				Date dtNewDate= (Date) htblAddParams.get("dtCurrentDate");
				AccountKey objAcctKey         = (AccountKey)htblAddParams.get("BCTTGLHead") ;
				Hashtable hshAcc  = new Hashtable();
				hshAcc.put("TransBatchNo",new Long(lngTransferBatchNo));
				hshAcc.put("InterestAmount",new Double(dblBCTTAmount));
				if(strCurrCode.equals(strDefaultCurrCode))
				{
					hshAcc.put("ExRate", new Double(1));
				}
				else
				{
					hshAcc.put("ExRate", new Double(dblExchRate));
				}
				hshAcc.put("dhExep",dhExep);
				System.out.println("-----------b4 voucher of account TRDR ---------------");
				hshAcc.put("Particulars","To Trf: Cash Trans. Tax");
				// The tax debit follows the same rule as the cash payment: matured deposits when
				// they still have a balance, otherwise the deposit itself.
				if(dblAvailBalance>0){
					Hashtable hshAccountParam   = new Hashtable();
					hshAccountParam.put("Bank",strBank);
					hshAccountParam.put("Branch",strBranch);
					hshAccountParam.put("Module",objRSScheme.getString("MATDEPMODULE"));
					hshAccountParam.put("Scheme",objRSScheme.getString("MATDEPSCHEME"));
					hshAccountParam.put("AccountNo",objRSScheme.getString("MATDEPACCOUNTNO"));
					hshAccountParam.put("AccountISN",new Long(objRSScheme.getLong("MATDEPACCOUNTISN")));
					voucherGenerator.generateTransferDebit(accountParams,hshAccountParam,hshAcc,strUserCode);
				}else
					voucherGenerator.postInterestDebit(accountParams,accountParams,hshAcc,strUserCode);

				System.out.println("-----------after voucher of account TRDR ---------------");
				Hashtable hshAccountParam = new Hashtable();
				hshAccountParam.put("Bank",objAcctKey.getBank());
				hshAccountParam.put("Branch",objAcctKey.getBranch());
				hshAccountParam.put("Module",objAcctKey.getModule());
				hshAccountParam.put("Scheme",objAcctKey.getScheme());
				hshAccountParam.put("AccountNo",objAcctKey.getAcctNo());
				hshAccountParam.put("AccountISN",new Long(objAcctKey.getAcctISN()));

				hshAcc.put("Particulars","By Trf: "+ strModule + "/" + strScheme +"/" + strTrimmedAccountNo);
				voucherGenerator.generateTransferCredit(accountParams, hshAccountParam, hshAcc,strUserCode);
			}
			if(strModePayment.equals("C"))
			{
				// Cash mode requires intTokenNo.
				long lngTokenNo=((Long) htblAddParams.get("intTokenNo")).longValue();

				Hashtable htblClosingKeys=new Hashtable();
				htblClosingKeys.put("Bank",strBank);
				htblClosingKeys.put("Branch",strBranch);
				htblClosingKeys.put("Module","ALL");
				htblClosingKeys.put("Scheme",strScheme);
				htblClosingKeys.put("AccountNo",strAccountNo);
				htblClosingKeys.put("AccountISN",new Long(lngAccountISN));
				htblClosingKeys.put("UserCode",strUserCode);
				getTokens(lngTokenNo,htblClosingKeys,true);
				double dblAcctPayableReadyCash=0.0;
				double dblAcctPayableMatDepAcct=0.0;

				if(dblAvailBalance>0){
					if(dblBCTTAmount>dblAvailBalance)
					{
						dblBCTTAmount=dblAvailBalance;
					}
					// In cash mode the cash transaction tax is capped at what is available. It is
					// taken from matured deposits when they have a balance; otherwise it is taken
					// from the deposit debit. For example, a balance of 500 and tax of 10 pay 490
					// from matured deposits.
					dblAcctPayableMatDepAcct=dblAvailBalance-dblBCTTAmount;
					htblAddTransParams.put("PayableAmount",new Double(dblAcctPayableMatDepAcct));
				}
				// When matured deposits have a balance, the tax was already taken from there, so
				// the whole deposit debit is paid in cash. Only without that balance is the tax
				// subtracted here.
				if(dblDrToTD>0)
				{
					if(dblBCTTAmount>dblDrToTD)
					{
						dblBCTTAmount=dblDrToTD;
					}
					if(dblAvailBalance>0)
					{
						dblAcctPayableReadyCash=dblDrToTD;
					}else{
						dblAcctPayableReadyCash=dblDrToTD-dblBCTTAmount;
					}
				}
				// A cash batch is created only if there is something to pay in cash. Otherwise
				// lngCashBatchNo stays 0, which later tells authorisation to skip the cash batch.
				if(dblAcctPayableMatDepAcct>0 || dblAcctPayableReadyCash>0)
				{
					lngCashBatchNo	=	createCashHeader(accountParams,strUserCode, lngTokenNo);
				}

				// This may be 0 in cash mode when no transfer voucher was raised.
				htblAddTransParams.put("TransBatchNo",new Long(lngTransferBatchNo));
				htblAddTransParams.put("BatchNo",new Long(lngCashBatchNo));
				htblAddTransParams.put("TokenNo",new Long(lngTokenNo));
				String strAccountDesc1="By Cash:"+"A/c ClosedOn";

				htblAddTransParams.put("InstrumentCode"," ");
				htblAddTransParams.put("Particulars",strAccountDesc1);
				htblAddTransParams.put("NotnlRate",new Double(dblNotionalRate));
				htblAddTransParams.put("TxnIndicator","CSDR");
				htblAddTransParams.put("dhExep",dhExep);
				if(strCurrCode.equals(strDefaultCurrCode))
				{
					htblAddTransParams.put("ExRate", new Double(1));
				}
				else
				{
					htblAddTransParams.put("ExRate", new Double(dblExchRate));
				}
				if(dblAcctPayableMatDepAcct>0)
				{
					Hashtable hshAccountParam   = new Hashtable();
					hshAccountParam.put("Bank",strBank);
					hshAccountParam.put("Branch",strBranch);
					hshAccountParam.put("Module",objRSScheme.getString("MATDEPMODULE"));
					hshAccountParam.put("Scheme",objRSScheme.getString("MATDEPSCHEME"));
					hshAccountParam.put("AccountNo",objRSScheme.getString("MATDEPACCOUNTNO"));
					hshAccountParam.put("AccountISN",new Long(objRSScheme.getLong("MATDEPACCOUNTISN")));
					voucherGenerator.postCashClosure(accountParams,hshAccountParam,
						htblAddTransParams,strUserCode);
				}

				System.out.println("IN TRANSFER _------_____-----_____------11111111111-->" + dblDrToTD);
				if (dblDrToTD>0 && dblAcctPayableReadyCash>0)
				{
					htblAddTransParams.put("PayableAmount",new Double(dblAcctPayableReadyCash));
					voucherGenerator.postCashClosure(accountParams,accountParams,htblAddTransParams,strUserCode);
				}
			}
			double dblCashAmount = 0.0;
			// In transfer mode, an optional CashAmount is paid in cash through its own batch with
			// token 0. It comes from matured deposits when the TD amount payable is positive,
			// otherwise from the deposit itself.
			if(strModePayment.equals("T") && htblAddParams.containsKey("CashAmount"))
			{
				dblCashAmount = ((Double) htblAddParams.get("CashAmount")).doubleValue();

				if(dblCashAmount>0)
				{
					lngCashBatchNo	=	createCashHeader(accountParams,strUserCode,0);
					htblAddTransParams.put("PayableAmount",new Double(dblCashAmount));
					htblAddTransParams.put("TransBatchNo",new Long(lngTransferBatchNo));
					htblAddTransParams.put("BatchNo",new Long(lngCashBatchNo));
					htblAddTransParams.put("TokenNo",new Long(0));
					String strAccountDesc ="By Cash:"+"A/c Closure"+strModule + "/" + strScheme +"/" + strTrimmedAccountNo;
					// Particulars are capped at 45 characters.
					if(strAccountDesc.length()>=45)
						strAccountDesc=strAccountDesc.substring(0,45);
					htblAddTransParams.put("InstrumentCode", " ");
					htblAddTransParams.put("Particulars",strAccountDesc);
					htblAddTransParams.put("NotnlRate",new Double(dblNotionalRate));
					htblAddTransParams.put("TxnIndicator","CSDR");
					htblAddTransParams.put("dhExep",dhExep);
					if(strCurrCode.equals(strDefaultCurrCode))
					{
						htblAddTransParams.put("ExRate", new Double(1));
					}
					else
					{
						htblAddTransParams.put("ExRate", new Double(dblExchRate));
					}
					String strAccountModule1 ="";
					String strAccountScheme1 ="";
					String strAccountNo1	 ="";
					long lngCashAccountISN = 	0;
					if(dblTDAmountPayable>0)
					{
						strAccountModule1 = objRSScheme.getString("MATDEPMODULE");
						strAccountScheme1 = objRSScheme.getString("MATDEPSCHEME");
						strAccountNo1 	  = objRSScheme.getString("MATDEPACCOUNTNO");
						lngCashAccountISN 	  = objRSScheme.getLong("MATDEPACCOUNTISN");
					}
					else
					{
						strAccountModule1 = (String) accountParams.get("Module");
						strAccountScheme1 = (String) accountParams.get("Scheme");
						strAccountNo1 	  = (String) accountParams.get("AccountNo");
						lngCashAccountISN 	  = ((Long) accountParams.get("AccountISN")).longValue();
					}
					Hashtable hshAccountParam   = new Hashtable();
					hshAccountParam.put("Bank",strBank);
					hshAccountParam.put("Branch",strBranch);
					hshAccountParam.put("Module",strAccountModule1);
					hshAccountParam.put("Scheme",strAccountScheme1);
					hshAccountParam.put("AccountNo",strAccountNo1);
					hshAccountParam.put("AccountISN",new Long(lngCashAccountISN));

					voucherGenerator.postCashClosure(accountParams,hshAccountParam,
						htblAddTransParams,strUserCode);
				}
			}
			// This is the final transfer. Whatever is left on matured deposits and on the deposit,
			// less any cash paid out, goes to the transfer destination, and then the closing is
			// generated on the same batch.
			if(strModePayment.equals("T"))
			{
				if(lngTransferBatchNo==0)
				{
					lngTransferBatchNo	=	createTransferHeader(accountParams,strUserCode);
				}
				htblAddTransParams.put("TransBatchNo",new Long(lngTransferBatchNo));
				System.out.println("IN TRANSFER _------_____-----_____------_____-->" + dblAmtToPay );
				// InterestAmount is set only when positive. The debit below is guarded by the same
				// test, so an older value left in the table is never posted.
				if(dblAvailBalance-dblCashAmount>0)
				{
					htblAddTransParams.put("InterestAmount", new Double(dblAvailBalance-dblCashAmount));
				}
				htblAddTransParams.put("Particulars","To Ren:"+strTD);
				htblAddTransParams.put("dblNotnlRate",new Double(dblNotionalRate));
				htblAddTransParams.put("dhExep",dhExep);
				if(!strCurrCode.equals(strDefaultCurrCode))
				{
					htblAddTransParams.put("ExRate", new Double(dblExchRate));
				}
				else
				{
					htblAddTransParams.put("ExRate", new Double(1));
				}

				accountParams.put("dhExep",dhExep);
				if(dblAvailBalance-dblCashAmount>0)
				{
					Hashtable htblAccountParamCash   = new Hashtable();
					htblAccountParamCash.put("Bank",strBank);
					htblAccountParamCash.put("Branch",strBranch);
					htblAccountParamCash.put("Module",objRSScheme.getString("MATDEPMODULE"));
					htblAccountParamCash.put("Scheme",objRSScheme.getString("MATDEPSCHEME"));
					htblAccountParamCash.put("AccountNo",objRSScheme.getString("MATDEPACCOUNTNO"));
					htblAccountParamCash.put("AccountISN",new Long(objRSScheme.getLong("MATDEPACCOUNTISN")));
					voucherGenerator.generateTransferDebit(accountParams,htblAccountParamCash,htblAddTransParams,strUserCode);
					// Setting the cash amount to zero here means the cash part is subtracted only
					// once. It comes off the matured-deposit debit when that debit happens, and
					// otherwise off the deposit debit below.
					dblCashAmount =0.0;
				}
				if(dblDrToTD-dblCashAmount>0)
				{
					htblAddTransParams.put("InterestAmount", new Double(dblDrToTD-dblCashAmount));
					voucherGenerator.postInterestDebit(accountParams,accountParams,htblAddTransParams,strUserCode);
				}
				if(intTdsExcessFlag ==1 ){
					accountParams.put("tdsClosing","Y");
					accountParams.put("tdsAmt",new Double(dblTDSAmount));
				}
				generateClosing(lngTransferBatchNo,accountParams,strUserCode);
			}

			Date dtNewDate= (Date) htblAddParams.get("dtCurrentDate");
			// The closed account is recorded before it is closed. For remote closures the remote
			// branch is used, as with the closing rows.
			CtlrObj.addNewClosedAccount(acctParams);
			String strRemote = (String) accountParams.get("strRemoteFlag");
			if(strRemote != null && strRemote.equalsIgnoreCase("true"))
			{
				CtlrObj.closeAccount(strBank, (String) accountParams.get("strRemoteBranch"),dtNewDate,lngAccountISN);
			}
			else
				CtlrObj.closeAccount(strBank, strBranch,dtNewDate,lngAccountISN);

			// shadow balance update for TDS for compounding
			if(dblInterestOnTDS>0 && blnTDSForCompounding){
				Module objModule=AppParams.getModule(strBank,strModule);
				double dblAmount = dblInterestOnTDS * 1.0;
				long lngAccountISN1 = lngAccountISN;
				String moduleType = objModule.getProductType();
				getAccountMgr().updateAccountShadowBalance(lngAccountISN1, "TRDR",moduleType,dblAmount);
			}
			// The batch numbers are stored as Integer, so they must stay within int range.
			closingKeys.put("intCashBatchNo",new Integer((int)lngCashBatchNo));
			closingKeys.put("intXferBatchNo",new Integer((int)lngTransferBatchNo));
			closingKeys.put("dblInterestPayable",new Double(dblInterestPayableLocal));
			closingKeys.put("dblExcessAmount",new Double(dblExcessAmount));
			closingKeys.put("dblTDSAmount",new Double(dblTDSAmount));
			CtlrObj.createVoucherHeader(closingKeys);
			String strCloseAuthReqd = (String) htblAddParams.get("strCloseAuthReqd");

			// strCloseAuthReqd must be present. Any value other than "Y" locks the generated
			// batches and authorises them at once.
			if(!strCloseAuthReqd.equalsIgnoreCase("Y"))
			{
				MainCtlr objMainCtlr = ((MainCtlrHome) ejbHome.getHome("dm.ejb.common.MainCtlrHome","MainCtlr",
					DMServers.SERVERIP, DMServers.PORTNO,DMServers.SERVERNAME)).create();

				SimpleDateFormat formatter1 = new SimpleDateFormat ("dd-MMM-yyyy");
				String strLockHandler = (String)htblAddParams.get("strAccountStatus");
				String strLockHandlerID = "erer";

				// authorisation: lock the generated batches, then authorise them
				DHash objParams = new DHash();
				// Only batches that were actually created are passed for locking.
				if(lngTransferBatchNo!=0){
					objParams.putLong("TrBtchNo", lngTransferBatchNo);
				}
				if(lngCashBatchNo!=0){
					objParams.putLong("CshBtchNo", lngCashBatchNo);
				}
				objParams.putString("strBank", strBank);
				objParams.putString("strBranch", strBranch);
				objParams.putDate("dtCurrentDate", dtNewDate);
				objParams.putString("strLockHandleID", strLockHandlerID);
				ArrayList arrLockParams  = objMainCtlr.getToBeLockedRows(objParams);
				// getToBeLockedRows must return at least two rows, and both are passed to the lock
				// procedure.
				DHash row1			= (DHash) arrLockParams.get(0);
				DHash row2			= (DHash) arrLockParams.get(1);

				Vector vtLockDTDesc = new Vector();
				Vector vtLockDTypes = new Vector();
				vtLockDTDesc.addElement(strLockHandlerID);
				vtLockDTDesc.addElement("lockrows");
				vtLockDTypes.addElement("String");
				vtLockDTypes.addElement("String");

				ArrayList  objArrParams = new  ArrayList();
				objArrParams.add(row1);
				objArrParams.add(row2);
				objArrParams.add(vtLockDTDesc);
				objArrParams.add(vtLockDTypes);

				// The date goes to the procedure as text in dd-MMM-yyyy form, with the month
				// abbreviation in the default locale.
				String strSysDate=formatter1.format(dtNewDate);

				Vector vtParamValues = new Vector();
				Vector vtParamTypes = new Vector();

				vtParamTypes.add("String");
				vtParamTypes.add("String");
				vtParamTypes.add("String");
				vtParamTypes.add("String");
				vtParamTypes.add("String");
				vtParamTypes.add("long");

				vtParamValues.add(strBank);
				vtParamValues.add(strBranch);
				vtParamValues.add(strSysDate);
				vtParamValues.add("A");
				vtParamValues.add(strUserCode);
				// The ISN is passed as a string, though its declared type is "long".
				vtParamValues.add(String.valueOf(lngAccountISN));

				Hashtable hshABC = objMainCtlr.callProcedureLock(9098, vtParamTypes, vtParamValues,objArrParams);
				String strChk = (String)hshABC.get("Code");
				// A code of "-1" from the lock procedure aborts the closure.
				if(strChk.equals("-1"))
				{
					throw new Exception("Authorisation Process failed");
				}
			}

			result.put("lngCash",new Long(lngCashBatchNo));
			result.put("lngTrans",new Long(lngTransferBatchNo));

			// Index 6 must exist, but its value may be null. A GL record is inserted only when the
			// row holds more than one entry.
			DHash glRow = (DHash) collList.get(6);
			if(glRow != null && glRow.size() > 1)
			{
				MainCtlr objMainCtlr = ((MainCtlrHome) ejbHome.getHome("dm.ejb.common.MainCtlrHome","MainCtlr",
					DMServers.SERVERIP, DMServers.PORTNO,DMServers.SERVERNAME)).create();
				DHash dhGLDesc  =new DHash();
				dhGLDesc.putString("Bank",strBank);
				dhGLDesc.putString("Branch",strBranch);
				dhGLDesc.putString("TxnType","T");
				if(lngTransferBatchNo>0)
				{
					dhGLDesc.putLong("BatchNo", lngTransferBatchNo);
				}
				dhGLDesc.putString("Status","E");
				dhGLDesc.putString("action","I");
				// Bank and branch are overwritten on the caller's row before the serial number is
				// taken.
				glRow.putString("Bank",strBank);
				glRow.putString("Branch",strBranch);
				dhGLDesc.putLong("IwTxnNo",getSerialNo(glRow,  lngTransferBatchNo));
				ArrayList arrGLValue= new ArrayList();
				arrGLValue.add(glRow);
				objMainCtlr.insertGLRec(arrGLValue,dhGLDesc);
				// authorise the GL balance
				if(!strCloseAuthReqd.equalsIgnoreCase("Y"))
				{
					Vector vtParamTypes = new Vector();
					vtParamTypes.addElement("String");
					vtParamTypes.addElement("String");
					vtParamTypes.addElement("String");
					vtParamTypes.addElement("String");
					vtParamTypes.addElement("Date");
					vtParamTypes.addElement("String");
					vtParamTypes.addElement("long");
					Vector vtParamValues = new Vector();
					vtParamValues.addElement("A");
					vtParamValues.addElement(strUserCode);
					vtParamValues.addElement(strBank);
					vtParamValues.addElement(strBranch);
					vtParamValues.addElement(dtNewDate);
					vtParamValues.addElement("T");
					vtParamValues.addElement(new Long(lngTransferBatchNo));
					objMainCtlr.addUpdateDeleteBalance(9906,vtParamTypes,vtParamValues);
				}
			}
		}
		catch(Exception sqle)
		{
			// Only the message is kept. The original exception is not attached as the cause.
			throw new javax.ejb.EJBException(sqle.getMessage());
		}
		finally
		{
			calcCtlr = null;
		}

		return(result);
	}

	/**
	 * This doubles each single quote so the value can sit inside a SQL string literal; for
	 * example, a'b becomes a''b. A null input is returned as null.
	 */
	private static String quoteLiteral(String value)
	{
		return value == null ? null : value.replace("'", "''");
	}
}
