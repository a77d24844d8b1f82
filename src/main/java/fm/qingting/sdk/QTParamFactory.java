/*
 * Maps a request type to a parameter class under fm.qingting.sdk.params.<version> and creates it
 * reflectively through ReflectionCache. The factory is a lazily built singleton, and its version
 * field is shared state. A non-null version overwrites that field, so later calls passing null
 * reuse whichever version was last given.
 */
package fm.qingting.sdk;

import fm.qingting.util.ReflectionCache;
import fm.qingting.common.QTBaseParam;
import fm.qingting.exception.QtException;

import java.lang.reflect.Constructor;
import java.util.Arrays;

public class QTParamFactory {
	private QTParamFactory() {};
	private static class SingletonContainer {
		private static QTParamFactory instance = new QTParamFactory();
	}
	public static QTParamFactory getInstance() {
		return SingletonContainer.instance;
	}
	
	String defaultVersion = "v6";
	String packagePrefix = "fm.qingting.sdk.params";
	@SuppressWarnings("unchecked")
	public QTBaseParam getQtParamsByRequestType(QTRequest.RequestType type,
			QTRequest.RequestVersion version) throws QtException {
		if (version != null) {
			defaultVersion = version.toString();
		}
		String clName = "";
		// For SEARCH with the default v6 this yields fm.qingting.sdk.params.v6.QTSearchParam;
		// types without a case fall back to QTBaseParam under the same prefix.
		String prefixRequest = packagePrefix + "." + defaultVersion;
		switch (type) {
		case GET_ALL_CHANNELS:
			clName = prefixRequest + ".QTAllChannelsParam";
			break;
		case GET_FILTERED_CHANNELS:
			clName = prefixRequest + ".QTFilteredChannelsParam";
			break;
		case SEARCH:
			clName = prefixRequest + ".QTSearchParam";
			break;
		case GET_CATEGORY_ATTR:
			clName = prefixRequest + ".QTCategoryAttrParam";
			break;
		case GET_LIVE_CHANNEL_DETAIL:
			clName = prefixRequest + ".QTLiveChannelParam";
			break;
		case GET_ON_DEMAND_CHANNEL_DETAIL:
			clName = prefixRequest + ".QTOnDemandChannelParam";
			break;
		case GET_ON_DEMAND_PROGRAMS:
			clName = prefixRequest + ".QTOnDemandProgramsParam";
			break;
		case GET_PROGRAM_DETAIL:
			clName = prefixRequest + ".QTProgramDetailParam";
			break;

		case GET_LIVE_PROGRAMS:
			clName = prefixRequest + ".QTLiveProgramsParam";
			break;

		case GET_ONDEMAND_CHANNEL:
			clName = prefixRequest + ".QTFilteredChannelParam";
			break;
		default:
			clName = prefixRequest + ".QTBaseParam";
			break;
		}

		Constructor modelConstructor = ReflectionCache.getInstance().getConstructor(clName, 0);
		QTBaseParam modelObj = null;
		try {
			modelObj = (QTBaseParam) modelConstructor.newInstance();
		} catch (Exception e) {
			// Any failure to create the object becomes code 2, with the type and version recorded
			// as strings; a null version is recorded as the text null.
			throw new QtException("getQtParamsByRequestType",
					2, e, Arrays.asList(
							new String[] { type + "", version + "" }));
		}
		return modelObj;
	}
}
