package dm.ejb.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dm.TestServer;
import dm.ejb.utils.DHash;

import org.junit.jupiter.api.Test;

/** Job B3 (forex: forward contract cancellation) through the deployed controller. */
class ForexJobsTest {

	@Test
	void b3CancelledContractGainOrLossIsTheAmountTimesTheRateDifference() throws Exception {
		FCCtlr forex = TestServer.lookup("FCCtlr");
		DHash loss = forex.calculateLoss(1000, 83.25, 82);
		assertEquals("Loss 1250.0", loss.getString("Flag") + " " + loss.getDouble("LossOnCancel"));
		DHash gain = forex.calculateGain(1000, 82, 83.5);
		assertEquals("Gain 1500.0", gain.getString("Flag") + " " + gain.getDouble("GainOnCancel"));
	}
}
